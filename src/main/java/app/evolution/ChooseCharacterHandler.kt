/*
 * Routes one callback from the character-choosing screen by kind: 0 handles a back tap, 1 handles
 * a boolean outcome, and any other kind starts loading a chosen Couple. Kinds 0 and 1 both write
 * "result_back_to_home" into the previous back-stack entry's saved state before popping, so the
 * screen below reads false after a plain back and true after a confirmed result.
 */
package app.evolution

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.milerio.animal.aimix.models.Couple
import com.milerio.animal.aimix.ui.fragments.ChooseCharacterFragment
import ads.AdsStorageHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseCharacterHandler(private val fragment: ChooseCharacterFragment, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = p1 as View
                val c = fragment
                // The event name is passed to j_2.q only while an activity is attached.
                c.activity?.let { com.facebook.appevents.j_2.q(it, "choose_btn_back") }
                val navController = c.findNavController()
                if (c.activity != null) {
                    // The result has to be set before popBackStack, because after popping
                    // previousBackStackEntry refers to a different entry; with no previous entry
                    // the write is skipped but the pop still runs.
                    navController.previousBackStackEntry?.savedStateHandle?.set("result_back_to_home", false)
                    navController.popBackStack()
                }
            }

            1 -> {
                val outData = p1 as Boolean
                val c = fragment
                if (outData) {
                    val navController = c.findNavController()
                    if (c.activity != null) {
                        navController.previousBackStackEntry?.savedStateHandle?.set("result_back_to_home", true)
                        navController.popBackStack()
                    }
                } else {
                    // A false outcome keeps the user on this screen and shows native-or-banner ad
                    // content through the fragment's lazily created helper instead.
                    AdsStorageHolder.getAdsStorage().showNativeOrBanner(c.adsHelperLazy.value)
                }
            }

            else -> {
                val couple = p1 as Couple
                val c = fragment
                // The load runs on the main dispatcher inside the fragment's lifecycleScope, so it
                // is cancelled when the fragment's lifecycle is destroyed.
                c.lifecycleScope.launch(Dispatchers.Main) {
                    chooseCharacterLoadCoroutine(this, c, c, couple)
                }
            }
        }
    }
}
