/*
 * Serves as one FlowCollector class for five different flows, chosen by type. Each branch casts
 * the emitted value and the captured target for its own flow. The branches forward product
 * details, store the latest monitor state, append a collection or pager page and notify the
 * adapter, or post a throttled blocked flag.
 */
package billing

import androidx.fragment.app.Fragment
import app.billing.BillingManager
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment
import kotlinx.coroutines.flow.FlowCollector
import monitoring.MonitorState
import monitoring.StateMonitor
import app.evolution.CollectionFragment
import app.home.CollectionViewModel
import java.util.ArrayList

class BillingFlowCollector(
    private val type: Int,
    private val target: Any
) : FlowCollector<Any?> {
    
    override suspend fun emit(value: Any?) {
        // type decides both what value must be and what target must be. Any value other than 0 to
        // 3 goes to the blocked-state branch.
        when (type) {
            0 -> {
                val list = value as List<*>
                val viewModel = target as BillingManager
                viewModel.productDetailsCallback?.invoke(list)
            }
            1 -> {
                val state = value as MonitorState
                val holder = target as StateMonitor
                // Only the latest state is kept; each emit overwrites the one before.
                holder.latestState.set(state)
            }
            2 -> {
                val file = value as Collection
                val adapter = target as CollectionFragment
                adapter.adapter?.let { baseAdapter ->
                    val list = baseAdapter.items as ArrayList<Any?>
                    list.add(file)
                    // Appending and then notifying at size-1 inserts the row at the end, e.g. a
                    // list going from 4 to 5 items notifies position 4. Nothing is added while the
                    // adapter is null.
                    baseAdapter.notifyItemInserted(list.size - 1)
                }
            }
            3 -> {
                val page = value as Fragment
                val fragment = target as SlideVideoFragment
                fragment.pagerAdapter?.let { adapter ->
                    val list = adapter.fragments as ArrayList<Any?>
                    list.add(page)
                    adapter.notifyItemInserted(list.size - 1)
                }
            }
            else -> {
                val isBlocked = value as Boolean
                val netState = target as CollectionViewModel
                val currentTime = System.currentTimeMillis()
                // Emits less than 1000 ms after the last accepted one are dropped, not delayed:
                // with emits at 0, 400 and 1100 ms, only 0 and 1100 post. postValue allows this to
                // run off the main thread.
                if (currentTime - netState.lastEmitTime >= 1000) {
                    netState.lastEmitTime = System.currentTimeMillis()
                    netState.blockedState.postValue(isBlocked)
                }
            }
        }
    }
}
