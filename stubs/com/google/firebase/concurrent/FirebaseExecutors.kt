// Stand-in for Firebase's FirebaseExecutors (not served here): directExecutor() runs each task on the calling thread.
package com.google.firebase.concurrent

import java.util.concurrent.Executor

object FirebaseExecutors {
    @JvmStatic fun directExecutor() = Executor { it.run() }
}
