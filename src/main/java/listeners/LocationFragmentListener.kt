/*
 * A single-method contract that the screen implements to react to detaching.
 */
package listeners

/** A map screen that is told when it is detached. */
interface LocationFragmentListener {
    fun onDetached()
}
