// Stand-in for Firebase's FirebaseExecutors (not served here): a() is the direct executor.
package com.google.firebase.concurrent

import java.util.concurrent.Executor

object FirebaseExecutors {
    @JvmStatic fun a() = Executor { it.run() }
}
