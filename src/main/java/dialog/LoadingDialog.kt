/*
 * Shows a spinner-only dialog that neither the back button nor an outside tap can close, so
 * whoever shows it must dismiss it.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** The "loading ad" dialog shown for a moment before a full-screen ad. */
class LoadingDialog(activity: Activity?) : Dialog(activity!!) {
    init {
        setCancelable(false)
        setContentView(ProgressBar(context))
    }
}
