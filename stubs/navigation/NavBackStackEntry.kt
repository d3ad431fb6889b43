// Renamed view of androidx.navigation.NavBackStackEntry whose saved state is the renamed SavedStateHandle W_2: hands on to the real entry.
package navigation

import androidx.lifecycle.W_2

class NavBackStackEntry(@JvmField val entry: androidx.navigation.NavBackStackEntry) {
    val savedStateHandle: W_2
        get() = W_2(entry.savedStateHandle)
}
