// Stand-in for a Firebase Remote Config step (not served here): ends the storing of defaults, or a fetch,
// with an empty result.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DiscardResultContinuation : SuccessContinuation<ConfigContainer, Void?> {
    override fun then(result: ConfigContainer?): Task<Void?> = Tasks.forResult(null)
}
