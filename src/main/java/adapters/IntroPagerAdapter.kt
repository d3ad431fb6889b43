/*
 * Sizes the pager by the pages list and builds each page's fragment from its position and its
 * item. FragmentStateAdapter asks for fragments as pages come into reach, so the list should stay
 * fixed.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellarex.umaxfoa.models.IntroItem
import intro.IntroPageFragment

/**
 * The intro pager: one IntroPageFragment per page, in order.
 */
class IntroPagerAdapter(activity: FragmentActivity, private val pages: List<IntroItem>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = IntroPageFragment.newInstance(position, pages[position])
}
