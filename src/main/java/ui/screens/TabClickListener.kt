/*
 * Click handler for the two collection tabs. clickType 0 moves the pager to page 0 and any other
 * value to page 1, skipping the move when that tab is already selected.
 */
package ui.screens

import android.view.View
import com.milerio.animal.aimix.ui.customs.TabLayoutCollection

class TabClickListener(
    private val tabLayout: TabLayoutCollection,
    private val clickType: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (clickType) {
            0 -> {
                TabLayoutCollection.initialTab
                if (tabLayout.selectedTab != 0) {
                    // A null viewPager means the click changes nothing.
                    tabLayout.viewPager?.currentItem = 0
                }
            }
            else -> {
                TabLayoutCollection.initialTab
                if (tabLayout.selectedTab != 1) {
                    tabLayout.viewPager?.currentItem = 1
                }
            }
        }
    }
}
