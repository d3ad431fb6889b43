// Renamed names of AppCompat's MenuBuilder (the real class) and MenuPresenter.Callback's sub-menu call.
package app.menu

typealias MenuBuilderCompat = androidx.appcompat.view.menu.MenuBuilder

interface MenuOpenListener {
    fun onOpenSubMenu(menu: MenuBuilderCompat): Boolean
}
