// Stand-in for a Facebook app-events text-field hook (not served).
package hooks

import android.widget.EditText

fun interface ViewHook {
    fun process(view: EditText)
}
