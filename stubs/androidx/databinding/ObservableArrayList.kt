// Stand-in for androidx.databinding's ObservableArrayList (databinding-runtime is not served): an ArrayList that tells its callbacks of insertions, removals and changes.
package androidx.databinding

/**
 * addAll and removeRange are not overridden, so they change the list without telling callbacks;
 * androidx's ObservableArrayList reports them as insertions and removals.
 */
class ObservableArrayList<T> : ArrayList<T>(), ObservableList<T> {
    private val callbacks = ArrayList<ObservableList.OnListChangedCallback<out ObservableList<T>>>()

    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        callbacks.add(callback)
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        callbacks.remove(callback)
    }

    @Suppress("UNCHECKED_CAST")
    private fun each(block: (ObservableList.OnListChangedCallback<ObservableList<T>>) -> Unit) {
        for (c in ArrayList(callbacks)) block(c as ObservableList.OnListChangedCallback<ObservableList<T>>)
    }

    override fun add(element: T): Boolean {
        super.add(element)
        each { it.onItemRangeInserted(this, size - 1, 1) }
        return true
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        each { it.onItemRangeInserted(this, index, 1) }
    }

    override fun removeAt(index: Int): T {
        val removed = super.removeAt(index)
        each { it.onItemRangeRemoved(this, index, 1) }
        return removed
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        if (index < 0) return false
        removeAt(index)
        return true
    }

    override fun clear() {
        val oldSize = size
        super.clear()
        if (oldSize != 0) each { it.onItemRangeRemoved(this, 0, oldSize) }
    }

    override fun set(index: Int, element: T): T {
        val old = super.set(index, element)
        each { it.onItemRangeChanged(this, index, 1) }
        return old
    }
}
