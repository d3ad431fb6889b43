// Stand-ins for Material TextInputLayout's end-icon delegates (clear text, dropdown, password toggle), under the
// names the app uses: each holds the field's EditText and redraws its icon from the field's state.
package app.textfield

import android.widget.EditText

open class EndIconDelegate(@JvmField val editText: EditText?) {
    var iconVisible = false
        private set

    /** The icon shows while the field has text. */
    fun refreshIconState() {
        // Checks the text only; Material's clear-text icon also needs focus, and its password
        // toggle shows even when the field is empty.
        iconVisible = !editText?.text.isNullOrEmpty()
    }
}

class ClearTextIconDelegate(editText: EditText?) : EndIconDelegate(editText)

class PasswordToggleIconDelegate(editText: EditText?) : EndIconDelegate(editText)

class DropdownIconDelegate(editText: EditText?) : EndIconDelegate(editText) {
    var dropdownShown = false
        private set

    fun onEndIconClicked() {
        dropdownShown = !dropdownShown
    }
}
