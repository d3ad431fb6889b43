/*
 * Holds process-wide coroutine debug state, created once by the companion's static initializer. It
 * sets enabled, tries to load an optional dynamic attach helper by reflection, then creates the
 * root EntryNode and a ReferenceQueueHolder.
 */
package util.collections

import diagnostics.StackTraceUtils
import java.text.SimpleDateFormat
import tracing.TraceSource

internal abstract class CoroutineDebugConfig {

    companion object {
        val enabled: Boolean
        val entryNode: EntryNode
        val referenceQueueHolder: ReferenceQueueHolder

        init {
            StackTraceUtils.capture(Exception(), TraceSource::class.java.simpleName)
            SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            EntryNode(false)
            enabled = true
            // The dynamic attach helper is optional; if it cannot be loaded the result is null.
            runCatching {
                val klass = Class.forName("kotlinx.coroutines.debug.internal.ByteBuddyDynamicAttach")
                @Suppress("UNCHECKED_CAST")
                klass.constructors[0].newInstance() as (Boolean) -> Unit
            }.getOrNull()
            // This runs after the attach attempt, so a failed load still leaves entryNode and
            // referenceQueueHolder set.
            entryNode = EntryNode(true)
            referenceQueueHolder = ReferenceQueueHolder()
        }

    }
}
