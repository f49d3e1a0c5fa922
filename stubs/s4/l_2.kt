// Stand-in for Firebase Remote Config's activate step (not served here; named as obfuscated in the app):
// makes the last fetch the active values if it is newer; the task's result says whether it was.
package s4

import ba.e_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class l_2(private val config: e_2) : SuccessContinuation<Void?, Boolean> {
    override fun then(unused: Void?): Task<Boolean> {
        val fetched = config.g.e.container
        val active = config.activated.container
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) return Tasks.forResult(false)
        config.activated.c(fetched)
        return Tasks.forResult(true)
    }
}
