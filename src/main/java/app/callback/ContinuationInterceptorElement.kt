/*
 * A coroutine context element offering intercept and release for continuations. Key doesn't
 * override equals, so only the shared Key.KEY instance matches in a lookup, and a fresh Key()
 * finds nothing.
 */
package app.callback

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Element stored in a coroutine context and found through Key.KEY.
 */
interface ContinuationInterceptorElement : CoroutineContext.Element {
    fun intercept(continuation: Continuation<*>): Continuation<*>
    fun release(continuation: Continuation<*>)

    // Context key under which this element is stored.
    class Key : CoroutineContext.Key<ContinuationInterceptorElement> {
        companion object {
            @JvmField
            val KEY = Key()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
