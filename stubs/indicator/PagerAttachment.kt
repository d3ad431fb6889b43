// Stand-in for WormDotsIndicator's attached-pager interface (dotsindicator not served).
package indicator

import media.SampleSizeReader

interface PagerAttachment {
    fun getCount(): Int
    fun getCurrentPage(): Int
    fun setCurrentPage(file: Int)
    fun isEmpty(): Boolean
    fun hasItems(): Boolean
    fun addPageChangeCallback(listener: SampleSizeReader?)
    fun removePageChangeCallback()
}
