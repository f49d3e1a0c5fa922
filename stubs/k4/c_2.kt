// Stand-in for a Firebase Remote Config step (not served here; named as obfuscated in the app): ends the
// storing of defaults.
package k4

import ca.f_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class c_2 : SuccessContinuation<f_2, Void?> {
    override fun then(stored: f_2?): Task<Void?> = Tasks.forResult(null)
}
