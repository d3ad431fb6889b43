// Stand-in for a pager index listener (selected, changed, progress) of a merged library class.
package ui

interface IndexListener {
    fun onIndexChanged(index: Int)
    fun onIndexProgress(index: Int, progress: Float)
    fun onIndexSelected(index: Int)
}
