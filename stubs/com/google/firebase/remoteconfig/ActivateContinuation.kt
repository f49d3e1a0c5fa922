// Stand-in for Firebase Remote Config's activate step (not served here): makes the last fetch the active
// values if it is newer; the task's result says whether it was.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ActivateContinuation(private val config: FirebaseRemoteConfig) : SuccessContinuation<Void?, Boolean> {
    override fun then(unused: Void?): Task<Boolean> {
        val fetched = config.fetchHandler.fetchedConfigsCache.container
        val active = config.activatedConfigsCache.container
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) return Tasks.forResult(false)
        // Leaves the fetched values in place; Remote Config clears them after activating.
        config.activatedConfigsCache.put(fetched)
        return Tasks.forResult(true)
    }
}
