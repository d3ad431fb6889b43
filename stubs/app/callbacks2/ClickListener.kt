// Renamed name of a merged click-lambda class; kind 4 is Material Snackbar.setAction's listener.
package app.callbacks2

import android.view.View

class ClickListener(
    private val kind: Int,
    private val target: Any?,
    private val listener: View.OnClickListener
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The action runs, then the snackbar is dismissed with DISMISS_EVENT_ACTION (1).
            4 -> {
                listener.onClick(view)
                (target as v6.h_2).dispatchDismiss(1)
            }
            else -> listener.onClick(view)
        }
    }
}
