// Renamed name of androidx.navigation.NavDirections.
package navigation

interface Directions : androidx.navigation.NavDirections
