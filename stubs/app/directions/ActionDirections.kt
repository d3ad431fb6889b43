// Renamed name of androidx.navigation's ActionOnlyNavDirections: the real class.
package app.directions

typealias ActionDirections = androidx.navigation.ActionOnlyNavDirections
