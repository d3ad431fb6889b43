// Renamed names of androidx.activity's OnBackPressedCallback (with remove() as refresh() and setEnabled(false) as disable()) and OnBackPressedDispatcher.
package backpress

import androidx.activity.OnBackPressedCallback

abstract class BackPressHandler(enabled: Boolean) : OnBackPressedCallback(enabled) {
    /** remove(): detaches the callback from its dispatcher, so adding it again does not add it twice. */
    fun refresh() = remove()

    /** isEnabled = false */
    fun disable() {
        isEnabled = false
    }
}
