/*
 * Hides or shows an AppCompatActivity's support action bar on request.
 */
package ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Keeps a full-screen page free of its action bar: enabled, the activity's action bar is hidden;
 * release() shows it again and lets the activity go.
 */
class ActionBarHolder(activity: AppCompatActivity) {
    private var activity: AppCompatActivity? = activity

    fun setEnabled(enabled: Boolean) {
        // Does nothing when the activity has no support action bar or release() has already run.
        val actionBar = activity?.supportActionBar ?: return
        if (enabled) actionBar.hide() else actionBar.show()
    }

    fun release() {
        activity?.supportActionBar?.show()
        // Dropping the reference releases the activity; later calls do nothing.
        activity = null
    }
}
