// Renamed names of androidx.core's ViewCompat accessibility-action helpers: hand on to the real ViewCompat.
package compat

import accessibility.AccessibilityAction
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

object AccessibilityCompat {
    @JvmStatic fun removeActionWithId(actionId: Int, view: View) = ViewCompat.removeAccessibilityAction(view, actionId)

    /** ViewCompat already notifies inside removeAccessibilityAction and replaceAccessibilityAction. */
    @JvmStatic fun notifyStateChanged(changeType: Int, view: View) {}

    @JvmStatic fun replaceAction(view: View, action: AccessibilityAction, command: AccessibilityViewCommand) =
        ViewCompat.replaceAccessibilityAction(view, AccessibilityActionCompat(action.id, null), null, command)
}
