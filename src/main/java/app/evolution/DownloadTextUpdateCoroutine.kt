/*
 * Sets the download screen's two texts and shows its progress view and two layouts through the
 * fragment's binding. It then cancels the given scope whether or not the views were set.
 */
package app.evolution

import android.view.View
import androidx.core.content.ContextCompat
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun downloadTextUpdateCoroutine(scope: CoroutineScope, fragment: DownloadFragment, refCount: Ref.IntRef) {
    try {
        fragment.binding?.apply {
            // Without an attached activity the strings can't be read, so the apply block ends
            // early and no view changes, yet the finally step still runs.
            val activity = fragment.activity ?: return@apply
            textOne.text = activity.getString(R.string.string_text_download_one)

            progressView.visibility = View.VISIBLE
            progressView.a(-1)

            linearA.visibility = View.VISIBLE
            linearD.visibility = View.VISIBLE

            fragment.activity?.let { textTwo.text = it.getString(R.string.string_text_download_two) }
        }
        // Cancel the outer scope so the block runs only once.
        scope.cancel()
    } finally {
        refCount.element++
        if (refCount.element >= 1) {
            scope.cancel()
        }
    }
}
