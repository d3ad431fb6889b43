// Renamed androidx.lifecycle repeatOnLifecycle(STARTED) helper, called as owner.l { } and l(owner) { }: hands on to the real library.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) */
suspend fun LifecycleOwner.l(block: suspend CoroutineScope.() -> Unit): Unit = Z_2.l(this, block)

/** repeatOnLifecycle(owner, Lifecycle.State.STARTED, block) */
@JvmName("lOwner")
suspend fun l(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Unit = Z_2.l(owner, block)
