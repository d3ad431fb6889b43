// Renamed name (under the AdColony package) of AppCompat's cascading-menu hover runnable: closes the next showing menu and opens the hovered item's sub-menu.
package com.adcolony.sdk

import app.menu.CascadingMenuEntry
import app.menu.MenuItemModel
import app.menu.MenuModel

class a0_2(
    private val host: Any?,
    private val nextEntry: CascadingMenuEntry?,
    private val item: MenuItemModel,
    private val menu: MenuModel,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // AppCompat sets mShouldCloseImmediately around this close; it is not set here.
        nextEntry?.menu?.close(false)
        if (item.isEnabled && item.hasSubMenu()) menu.performItemAction(item, 4)
    }
}
