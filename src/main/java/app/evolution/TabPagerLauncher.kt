/*
 * Runs TabPagerSetupCollector each time the host fragment reaches STARTED. It passes one counter
 * created per launch call, and the caller's scope, which the collector cancels after setting up
 * the pager.
 */
package app.evolution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.TabsBinding
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class TabPagerLauncher(private val host: CollectionTabsFragment, private val binding: TabsBinding, private val fragment: CollectionTabsFragment) {
    suspend fun launch(scope: CoroutineScope) {
        val counter = Ref.IntRef()
        host.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TabPagerSetupCollector(binding, fragment, counter).run(scope)
        }
    }
}
