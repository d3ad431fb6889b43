// Stand-ins for Glide's lifecycle internals (LifecycleLifecycle and the retriever's removal listener) and the
// ad controller's context holder.
package lifecycles

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.bumptech.glide.manager.LifecycleListener

class AdManagerHolder(@JvmField val context: Context?)

/** Forwards the androidx lifecycle's start, stop and destroy to Glide's listeners. */
class LifecycleHelper(lifecycle: Lifecycle?) : com.bumptech.glide.manager.Lifecycle {
    private val listeners = LinkedHashSet<LifecycleListener>()

    init {
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            listeners.toList().forEach {
                when (event) {
                    Lifecycle.Event.ON_START -> it.onStart()
                    Lifecycle.Event.ON_STOP -> it.onStop()
                    Lifecycle.Event.ON_DESTROY -> it.onDestroy()
                    else -> {}
                }
            }
        })
    }

    /**
     * Only stores the listener; Glide's LifecycleLifecycle also calls onDestroy, onStart or onStop
     * at once to match the lifecycle's current state.
     */
    override fun addListener(listener: LifecycleListener) { listeners.add(listener) }
    override fun removeListener(listener: LifecycleListener) { listeners.remove(listener) }
}

/** Drops the lifecycle's request manager from the owner's map when the lifecycle is destroyed. */
class RemoveListener(@JvmField val owner: app.core2.MultiHandler, @JvmField val lifecycle: Lifecycle?) : LifecycleListener {
    override fun onStart() {}
    override fun onStop() {}
    override fun onDestroy() { (owner.primary as HashMap<*, *>).remove(lifecycle) }
}
