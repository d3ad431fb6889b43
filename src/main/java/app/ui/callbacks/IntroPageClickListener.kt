/*
 * Handles clicks on the intro pager: kind 0 passes the current page index to the activity's
 * goToNextPage, and any other kind moves the pager back by one page.
 */
package app.ui.callbacks

import android.view.View

import databinding.IntroBinding

import com.tellarex.umaxfoa.activities.IntroActivity

class IntroPageClickListener(val activity: IntroActivity, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.goToNextPage((activity.binding as IntroBinding).viewPager.currentItem)
            }

            else -> {
                val viewPager = (activity.binding as IntroBinding).viewPager
                viewPager.currentItem = viewPager.currentItem - 1
            }
        }
    }
}
