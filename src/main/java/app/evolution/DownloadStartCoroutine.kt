/*
 * Runs DownloadUiCoroutine once lifecycleOwner is at least STARTED. It hands over the outer scope
 * and a counter that is created fresh for each invocation and starts at 0.
 */
package app.evolution

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class DownloadStartCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: DownloadFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        val counter = Ref.IntRef()
        lifecycleOwner.whenStarted(DownloadUiCoroutine(scope, counter, fragment, uri))
    }
}
