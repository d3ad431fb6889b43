// Stand-ins for AppCompat's ActionMode.Callback and ActionMode (not public under these names).
package actions

import android.view.MenuItem
import menu.MenuBuilder

interface MenuAction

interface ActionModeCallback {
    fun onMenuOpened(mode: MenuAction?, menu: MenuBuilder?): Boolean
    fun onMenuItemClick(mode: MenuAction?, item: MenuItem?): Boolean
    fun onPreparePanel(menu: MenuAction?, menu2: MenuBuilder?): Boolean
    fun finishActionMode(mode: MenuAction?)
}
