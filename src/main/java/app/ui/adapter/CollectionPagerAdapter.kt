/*
 * There are always two pages, and each is a new fragment told its data type through its arguments.
 */
package app.ui.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.evolution.CollectionFragment
import app.evolution.CollectionListFragment

/**
 * The pages favourites (page 0) and recent (page 1): the collection tabs' lists (kind 0), or the
 * wallpaper screen's selection grids (CollectionFragment, kind 1).
 */
class CollectionPagerAdapter(fragment: Fragment, private val kind: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    /**
     * Any non-zero kind gives CollectionFragment. Position 0 maps to "favorite_data" and every
     * other position to "recent_data". Arguments survive fragment re-creation, unlike constructor
     * fields.
     */
    override fun createFragment(position: Int): Fragment = (if (kind == 0) CollectionListFragment() else CollectionFragment()).apply {
        arguments = bundleOf("data_type" to if (position == 0) "favorite_data" else "recent_data")
    }
}
