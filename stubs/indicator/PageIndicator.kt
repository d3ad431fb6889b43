// Stand-in for the dots indicator's page-scroll follower (dotsindicator not served): told the scroll offset and page.
package indicator

interface PageIndicator {
    fun onScrolled(offset: Float, position: Int)
}
