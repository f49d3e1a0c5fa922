/*
 * Completion listener for a remote configuration fetch task that turns the task's outcome into one
 * Boolean for onResult.
 */
package callbacks

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.valtetec.gps.map.navigation.locations.helpers.firebase.RemoteConfiguration

/**
 * Ends a fetch: on success the values are applied to AppConfig and onResult(true) follows;
 * a failed fetch or a value that cannot be read gives onResult(false).
 */
class FetchResultCallback(
    private val configuration: RemoteConfiguration,
    private val onResult: (Boolean) -> Unit
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // An unsuccessful task reports false and skips applyRemoteValues. On success,
        // applyRemoteValues receives onResult itself, and any exception it throws is logged and
        // reported as false.
        if (!task.isSuccessful) return onResult(false)
        try {
            configuration.applyRemoteValues(onResult)
        } catch (e: Exception) {
            Log.e("REMOTE_CONFIG", "applyRemoteValues: ${e.message}")
            onResult(false)
        }
    }
}
