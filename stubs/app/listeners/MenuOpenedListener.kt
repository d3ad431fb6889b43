// Stand-in for AppCompat's MenuPresenter.Callback close call, under another name.
package app.listeners

import app.menu.MenuBuilderCompat

interface MenuOpenedListener {
    fun forwardMenuState(menu: MenuBuilderCompat, changed: Boolean)
}
