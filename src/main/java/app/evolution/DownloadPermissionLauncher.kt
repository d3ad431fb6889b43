/*
 * Runs downloadPermissionUpdater each time the lifecycle owner reaches STARTED, sharing one run
 * counter across passes. The updater cancels this outer scope, so the repeating block ends after
 * its first pass.
 */
package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.downloadPermissionLauncher(
    lifecycle: LifecycleOwner,
    fragment: DownloadFragment,
    permissionsArray: MutableList<String>,
    askAgain: Boolean,
    callback: () -> Unit
) {
    val scope = this
    val count = Ref.IntRef()
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        scope.downloadPermissionUpdater(count, fragment, permissionsArray, askAgain, callback)
    }
}
