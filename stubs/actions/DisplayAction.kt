// Renamed name of Navigation's NavDirections (served): the real interface.
package actions

typealias DisplayAction = androidx.navigation.NavDirections
