/*
 * Passing true for initParentJob attaches this coroutine to the parent context's job, so
 * cancelling the parent reaches it. getCompleted and await hand off to the job's internal result
 * handling: await suspends until completion, then returns the value or throws the failure. onAwait
 * returns this object itself, whose registerSelectClause1 lets a select expression wait on the
 * result.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.selects.SelectClause1;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * The coroutine an async start returns: a Deferred that holds the block's result or failure.
 */
public class DeferredResultCoroutine<T> extends AbstractCoroutine<T> implements Deferred<T>, SelectClause1<T> {
    public DeferredResultCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    public T getCompleted() {
        return (T) getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    public Object await(Continuation<? super T> continuation) {
        return awaitInternal$kotlinx_coroutines_core((Continuation) continuation);
    }

    @Override
    public SelectClause1<T> getOnAwait() {
        return this;
    }

    @Override
    public <R> void registerSelectClause1(SelectInstance<? super R> select, Function2<? super T, ? super Continuation<? super R>, ?> block) {
        registerSelectClause1Internal$kotlinx_coroutines_core(select, block);
    }
}
