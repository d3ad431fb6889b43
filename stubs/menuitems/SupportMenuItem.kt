// Renamed name of androidx.core's SupportMenuItem: the real interface.
package menuitems

typealias SupportMenuItem = androidx.core.internal.view.SupportMenuItem
