// Renamed names of androidx.navigation classes: a_2 = ActionOnlyNavDirections, g_2 = NavArgs.
package D1

typealias a_2 = androidx.navigation.ActionOnlyNavDirections

typealias g_2 = androidx.navigation.NavArgs
