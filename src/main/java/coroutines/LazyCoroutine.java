/*
 * Passes active as false, so the block does not run at construction. The block is wrapped once
 * into an unintercepted continuation, with this coroutine as both receiver and completion. onStart
 * runs on the first start and resumes that continuation cancellably through the context's
 * dispatcher.
 */
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.intrinsics.CancellableKt;

/**
 * A launched coroutine that holds its block until start() or join() is called.
 */
public final class LazyCoroutine extends StandardCoroutine {
    private final Continuation<Unit> continuation;

    public LazyCoroutine(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        CancellableKt.startCoroutineCancellable(continuation, this);
    }
}
