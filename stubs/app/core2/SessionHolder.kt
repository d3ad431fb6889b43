// Stand-in for a merged many-role class (R8 merge; missing from the sources), in the roles its callers use:
// kind 7 is the server-config "remove app" action's data (the ResponseSever and the activity, read by
// ClickDispatcher kind 12); as a signal collection it holds the collected values or the error.
package app.core2

class SessionHolder(
    @JvmField val kind: Int,
    @JvmField val response: Any?,
    @JvmField val activity: Any?
) : indicator.PagerAttachment {
    @JvmField
    val values = HashMap<Any?, Any?>()

    @JvmField
    var error: String? = null

    /** Kind 21: the dots indicator's hold on a ViewPager (the pager is kept in response). */
    constructor(pager: androidx.viewpager.widget.ViewPager, kind: Int) : this(kind, pager, null)

    private val pager: androidx.viewpager.widget.ViewPager
        get() = response as androidx.viewpager.widget.ViewPager

    private var pageListener: androidx.viewpager.widget.ViewPager.OnPageChangeListener? = null

    override fun getCount(): Int = pager.adapter?.count ?: 0
    override fun getCurrentPage(): Int = pager.currentItem
    override fun setCurrentPage(file: Int) { pager.setCurrentItem(file, true) }
    override fun isEmpty(): Boolean = getCount() == 0
    override fun hasItems(): Boolean = getCount() > 0

    override fun addPageChangeCallback(listener: media.SampleSizeReader?) {
        // Like the ViewPager2 attacher (CallbackDispatcher kind 5): the indicator follows the scroll.
        val l = object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                (listener as indicator.PageIndicator).onScrolled(positionOffset, position)
            }
        }
        pageListener = l
        pager.addOnPageChangeListener(l)
    }

    override fun removePageChangeCallback() {
        pageListener?.let { pager.removeOnPageChangeListener(it) }
    }
}
