// Renamed names of AppCompat's menu internals used by the cascading (sub)menu popup: MenuBuilder, MenuItemImpl, MenuBuilder.Callback (the real classes), and stand-ins for CascadingMenuPopup's hover handler and showing-menu list, whose fields are not public.
package app.menu

import android.os.Handler
import android.os.Looper

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
typealias MenuItemModel = androidx.appcompat.view.menu.MenuItemImpl
typealias MenuModelCallback = androidx.appcompat.view.menu.MenuBuilder.Callback

/** CascadingMenuPopup: the handler of delayed sub-menu opens and the menus showing, outermost first. */
class CascadingMenu {
    @JvmField val subMenuHoverHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField val showingMenus: MutableList<CascadingMenuEntry> = ArrayList()
}

/** CascadingMenuPopup.CascadingMenuInfo: one showing menu. */
class CascadingMenuEntry(@JvmField val menu: MenuModel)
