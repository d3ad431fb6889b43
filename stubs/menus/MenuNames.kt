// Renamed names of androidx.core's SupportMenu and AppCompat's framework menu wrappers: the real classes.
package menus

typealias MenuModel = androidx.core.internal.view.SupportMenu
typealias MenuWrapper = androidx.appcompat.view.menu.MenuWrapperICS
typealias MenuItemWrapper = androidx.appcompat.view.menu.MenuItemWrapperICS
