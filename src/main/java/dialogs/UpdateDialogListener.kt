/*
 * Handles both buttons of the update dialog: button 0 opens the link and then dismisses, and any
 * other value only dismisses.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.view.View
import app.core2.MultiHandler
import app.links.LinkUtils

/**
 * The buttons of the server-config "update app" dialog: button 0 opens the update link (the action
 * holds the activity and the link), button 1 only closes the dialog.
 */
class UpdateDialogListener(private val dialog: Dialog, private val action: MultiHandler, private val button: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (button == 0) {
            // The handler's primary must be an Activity and its secondary a String. Anything else
            // throws ClassCastException here, before the dismiss, so the dialog stays open.
            LinkUtils.openLink(action.primary as Activity, action.secondary as String)
        }
        dialog.dismiss()
    }
}
