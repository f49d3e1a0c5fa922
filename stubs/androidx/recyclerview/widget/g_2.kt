// Stand-in for a Firebase Remote Config step (not served here; merged into this name in the app): ends a
// fetch.
package androidx.recyclerview.widget

import ca.f_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class g_2 : SuccessContinuation<f_2, Void?> {
    override fun then(fetched: f_2?): Task<Void?> = Tasks.forResult(null)
}
