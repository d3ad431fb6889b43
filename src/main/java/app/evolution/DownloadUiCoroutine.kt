/*
 * Fills the download panel once a uri is saved, then reports state 3 and cancels the outer scope.
 * The uri and views are set only when the binding exists, and the views only with an activity.
 * updateState and the cancel run either way.
 */
package app.evolution

import android.net.Uri
import android.widget.TextView
import app.ui.binding.DownloadPanelBinding
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Ref

class DownloadUiCoroutine(
    private val outerScope: CoroutineScope,
    private val retryCounter: Ref.IntRef,
    private val fragment: DownloadFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        try {
            val b: DownloadPanelBinding? = fragment.binding as DownloadPanelBinding?
            if (b != null) {
                fragment.savedUri = uri
                val textView: TextView = b.textTwo
                val activity = fragment.activity
                if (activity != null) {
                    textView.text = activity.getString(R.string.txt_wallpaper_preview)
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE.
                    b.textOne.visibility = 4
                    b.progressView.setStep(2)
                    b.linearA.visibility = 0
                    b.iconTwo.visibility = 0
                }
            }
            fragment.updateState(3)
            outerScope.cancel()
        } finally {
            // The counter from DownloadStartCoroutine starts at 0, so this first increment reaches
            // 1 and cancels outerScope even when the try block threw.
            if (++retryCounter.element >= 1) {
                outerScope.cancel()
            }
        }
    }
}
