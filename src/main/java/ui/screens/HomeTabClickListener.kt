/*
 * Click handler for the two bottom tabs. Tab 0 moves the pager to page 0 and any other index to
 * page 1, but only when that page is not already selected.
 */
package ui.screens

import android.view.View
import com.milerio.animal.aimix.ui.customs.BottomNavigationHome

class HomeTabClickListener(
    private val home: BottomNavigationHome,
    private val tabIndex: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (tabIndex) {
            0 -> {
                BottomNavigationHome.DEFAULT_BADGE_ID
                if (home.selectedIndex != 0) {
                    // A null viewPager means the click changes nothing.
                    home.viewPager?.currentItem = 0
                }
            }
            else -> {
                BottomNavigationHome.DEFAULT_BADGE_ID
                if (home.selectedIndex != 1) {
                    // Only the second tab calls addBadge(0), and it does so before the pager
                    // moves.
                    home.addBadge(0)
                    home.viewPager?.currentItem = 1
                }
            }
        }
    }
}
