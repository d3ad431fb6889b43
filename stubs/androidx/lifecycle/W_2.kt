// Renamed name of androidx.lifecycle.SavedStateHandle (as reached through a back-stack entry): hands on to the real handle.
package androidx.lifecycle

import java.util.WeakHashMap

class W_2(@JvmField val handle: SavedStateHandle) {
    /** The live value of "result_back_to_home", the key every screen writes back through set(). */
    fun b(): E_2<Any?> = synchronized(liveValues) {
        liveValues.getOrPut(handle) {
            E_2<Any?>().apply { addSource(handle.getLiveData<Any?>(KEY)) { value = it } }
        }
    }

    private companion object {
        const val KEY = "result_back_to_home"
        // One LiveData per handle, so removing observers later reaches the same instance.
        val liveValues = WeakHashMap<SavedStateHandle, E_2<Any?>>()
    }
}
