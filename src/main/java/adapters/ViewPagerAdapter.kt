/*
 * Hands back the very fragment instances it was given rather than creating new ones, and the page
 * count is fixed by that list's size.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2 from a fixed list of fragments (the home screen's two pages). */
class ViewPagerAdapter(fragment: Fragment, private val fragments: List<Fragment>) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
