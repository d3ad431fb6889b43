// Renamed names of AppCompat widget internals: MenuItemHoverListener (with the item as MenuItemImpl), MenuPresenter's callback, and a stand-in for the Toolbar fields the menu callbacks read (its menu callback, its menu view's presenter and its menu host's providers), which are not public.
package app.menuwidget

import app.menu.MenuItemModel
import app.menu.MenuModel
import app.menu.MenuModelCallback
import java.util.concurrent.CopyOnWriteArrayList

interface ItemHoverListener {
    fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel)
    fun onItemHoverExit(menu: MenuModel, item: MenuItemModel)
}

/** MenuPresenter.Callback as implemented by the toolbar's menu callbacks. */
interface MenuPresenterCallback

/** The Toolbar fields read by its menu callbacks. */
class MenuToolbar {
    /** The menu callback set on the toolbar. */
    @JvmField var Q: MenuModelCallback? = null
    /** The toolbar's menu view. */
    @JvmField val b = MenuView()
    /** The toolbar's menu host. */
    @JvmField val I = MenuHost()

    class MenuView {
        /** Its presenter (ActionMenuPresenter, not public), null until the menu is shown. */
        @JvmField var v: OverflowPresenter? = null
    }

    class OverflowPresenter {
        @JvmField var overflowShowing = false
        /**
         * Reports only the flag set on it; ActionMenuPresenter asks its overflow popup whether it
         * is showing.
         */
        fun isOverflowMenuShowing(): Boolean = overflowShowing
    }

    class MenuHost {
        /** The registered menu providers. */
        @JvmField val b = CopyOnWriteArrayList<Any?>()
    }
}
