/*
 * handleJobException runs for a failure that no parent takes over. It passes the exception to the
 * context's handler, or to the global one if there is none, and returns true to mark it as
 * handled.
 */
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * The coroutine a launch returns: completes with Unit, and an uncaught failure goes to the
 * context's exception handler.
 */
public class StandardCoroutine extends AbstractCoroutine<Unit> {
    public StandardCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
