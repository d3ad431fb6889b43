package app.evolution

import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun downloadRetryCoroutine(scope: CoroutineScope, fragment: DownloadFragment, refCount: Ref.IntRef) {
    try {
        // The scope is cancelled afterwards even if downloadVideo throws, through the finally
        // block.
        fragment.downloadVideo()
        // Cancel the outer scope so the block runs only once.
        scope.cancel()
    } finally {
        refCount.element++
        if (refCount.element >= 1) {
            scope.cancel()
        }
    }
}
