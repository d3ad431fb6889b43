/*
 * Supplies values for the language screen by kind: kind 0 reads the settings-mode flag from the
 * launch intent, and any other kind hands the back-press dispatcher to d_2.F with a
 * LanguageCallbackFunction of kind 1, which closes the screen.
 */
package app.ui.callbacks

import com.bumptech.glide.d_2
import com.tellarex.umaxfoa.activities.LanguageActivity

import lambdas.VoidCallback

class LanguageExtrasSupplier(val activity: LanguageActivity, val kind: Int) : VoidCallback {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Returns false when the intent lacks the "isSettingMode" extra.
                return activity.intent.getBooleanExtra("isSettingMode", false)
            }

            else -> {
                return d_2.F(
                    activity.onBackPressedDispatcher,
                    null,
                    LanguageCallbackFunction(activity, 1),
                    3
                )
            }
        }
    }

}
