/*
 * Lets a pager's automatic driver be switched on or off.
 */
package pagercontrol

/**
 * Something that drives a pager by itself (an auto slide); a page change by the user switches it
 * off.
 */
interface PagerController {
    fun setActive(active: Boolean)
}
