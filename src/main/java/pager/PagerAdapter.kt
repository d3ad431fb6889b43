/*
 * Serves a list of fragment instances to a ViewPager2. createFragment returns the stored instance
 * for each position.
 */
package pager

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2 handed over after creation (setFragments), e.g. the slide-video pages. */
class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    val fragments = ArrayList<Fragment>()

    @SuppressLint("NotifyDataSetChanged")
    fun setFragments(list: List<Fragment>) {
        // Copies the given references, so later changes to the caller's list are not seen.
        fragments.clear()
        fragments.addAll(list)
        // Every page is redrawn, because the adapter cannot tell which pages changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
