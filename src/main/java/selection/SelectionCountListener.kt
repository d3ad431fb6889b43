/*
 * Callback that receives the new selected-item count after each selection change.
 */
package selection

/** Told how many items are selected after each change of a multi-selection. */
fun interface SelectionCountListener {
    fun onSelectionCountChanged(count: Int)
}
