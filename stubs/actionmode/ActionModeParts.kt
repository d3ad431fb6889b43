// Renamed names of AppCompat's support ActionMode and its framework wrapper (the real classes), and of the support
// callback as the merged SessionLifecycleClient implements it (menus as SupportMenu).
package actionmode

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.view.SupportActionModeWrapper
import menus.MenuModel

typealias SupportMode = androidx.appcompat.view.ActionMode

class ModeWrapper(context: Context, @JvmField val mode: SupportMode) : SupportActionModeWrapper(context, mode)

interface ModeCallback {
    fun onCreateActionMode(mode: SupportMode, menuModel: MenuModel): Boolean
    fun onPrepareActionMode(mode: SupportMode, menuModel: MenuModel): Boolean
    fun onActionItemClicked(mode: SupportMode, menuItem: MenuItem): Boolean
    fun onDestroyActionMode(mode: SupportMode)
}
