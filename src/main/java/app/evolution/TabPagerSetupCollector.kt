/*
 * Wires the collection tabs' pager in one pass. It attaches a CollectionPagerAdapter if none is
 * set, configures the pager, links the tab layout to it and registers a page-change callback, then
 * cancels the given scope.
 */
package app.evolution

import app.ui.adapter.CollectionPagerAdapter
import app.ui.binding.TabsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref
import ui.screens.CallbackDispatcher

class TabPagerSetupCollector(private val binding: TabsBinding, private val fragment: CollectionTabsFragment, private val counter: Ref.IntRef) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val pager = binding.pager
            // The adapter is created only when the pager has none, so a repeated pass keeps the
            // existing adapter and its pages.
            if (pager.adapter == null) {
                pager.adapter = CollectionPagerAdapter(fragment, 0)
            }
            val pager2 = binding.pager
            pager2.orientation = 0
            pager2.overScrollMode = 2
            // With saving disabled, the pager does not save or restore its own state along with
            // the view hierarchy.
            pager2.isSaveEnabled = false
            val tabLayout = binding.tabLayout
            tabLayout.viewPager = binding.pager
            // The registered CallbackDispatcher is built on the same tabLayout that was just
            // linked to the pager, so it receives the pager's page changes.
            binding.pager.registerOnPageChangeCallback(CallbackDispatcher(tabLayout, 1))
            scope.cancel()
        } finally {
            // Cancels the launching scope so the block runs only once
            if (++counter.element >= 1) {
                scope.cancel()
            }
        }
    }
}
