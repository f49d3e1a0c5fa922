/*
 * Holds the famous-places list for the screen and a coroutine exception handler that logs failures
 * instead of rethrowing them. famousItems starts as an empty list, so a reader such as the list
 * loader gets an empty list, not null, before the list is filled.
 */
package app.nav.args;

import androidx.lifecycle.ViewModel;

import com.valtetec.gps.map.navigation.locations.helpers.datamodel.FamousItem;

import java.util.ArrayList;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import app.update.AppUtils;

public final class FamousViewModel extends ViewModel {
    public final ExceptionHandler exceptionHandler = new ExceptionHandler();
    public ArrayList<FamousItem> famousItems = new ArrayList<>();
    public String listKey;

    /** Reports uncaught coroutine exceptions. */
    public static final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public ExceptionHandler() {
            // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
            // element as its exception handler.
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable exception) {
            // The exception is recorded under a tag and is not rethrown.
            AppUtils.recordException("FamousListTag", exception);
        }
    }
}
