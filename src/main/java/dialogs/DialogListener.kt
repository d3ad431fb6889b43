/*
 * Runs the action only for button 0, then dismisses the dialog for any button number, so the
 * action always runs before the dialog closes.
 */
package dialogs

import android.app.Dialog
import android.view.View

/**
 * The buttons of the server-config "new app" dialog: button 0 runs the action (open the new app),
 * button 1 only closes the dialog.
 */
class DialogListener(private val dialog: Dialog, private val action: Runnable, private val button: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (button == 0) action.run()
        dialog.dismiss()
    }
}
