// Stand-in for a view-state listener (Material's swipe-dismiss OnDismissListener as ElementDispatcher uses it).
package viewstate

/**
 * Material's OnDismissListener also has onDismiss(View); this has only the state call.
 */
fun interface ViewStateListener {
    fun onStateChanged(state: Int)
}
