package app.ui.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.evolution.CollectionListFragment

/** The pages of the collection tabs (kind 0): favourites (page 0) and recent (page 1). */
class CollectionPagerAdapter(fragment: Fragment, private val kind: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = CollectionListFragment().apply {
        arguments = bundleOf("data_type" to if (position == 0) "favorite_data" else "recent_data")
    }
}
