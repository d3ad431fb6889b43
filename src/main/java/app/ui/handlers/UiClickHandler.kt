/*
 * Dispatches fourteen unrelated callbacks on kind, casting target and the argument to the types
 * each branch needs, so a mismatched pair fails with ClassCastException. Kinds 9 and 10 forward to
 * other objects and return their result; every other branch returns Unit. Kind 12 builds the
 * Android context module for Koin. The fallback branch, reached by 13 or any other unlisted kind,
 * uses kind 12 during Koin start-up.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.ui.handlers

import android.app.Application
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.evolution.ChooseCharacterAction as CharacterDirections
import app.evolution.CollectionTabsFragment
import app.startup.KoinModules
import app.ui.binding.ListPanelBinding
import app.ui.binding.ViewPagerBinding
import ui.screens.BackEventLayout
import com.adcolony.sdk.f1_2
import com.milerio.animal.aimix.App
import com.milerio.animal.aimix.data.remote.models.Character
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.milerio.animal.aimix.ui.customs.PreviewVideoView
import com.milerio.animal.aimix.ui.fragments.EvolutionFragment
import com.milerio.animal.aimix.ui.fragments.LanguageFragment
import com.facebook.appevents.j_2
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.ironsource.mg
import com.ironsource.sdk.controller.v_2
import com.renlarix.sdk.RenlaRixImpl
import com.renlarix.sdk.exception.Either
import com.tellarex.umaxfoa.activities.IntroActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavUtils
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.dsl.bind
import appupdate.ui.UpdateViewModel

class UiClickHandler(@JvmField val target: Any?, @JvmField val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {

            0 -> {
                // Unlike the splash handler there is no one-time guard, so every change shows or
                // hides the dialog.
                val isLoaded = it as Boolean
                with(target as MainActivity) {
                    if (isLoaded) loadingDialog.value.dismiss() else loadingDialog.value.show()
                }
            }

            1 -> {
                val character = it as Character
                val view = target as View
                view.context?.let { context -> j_2.q(context, "ai_fusion_click_item") }
                // The second name depends on the character, so a character named Cat gives
                // ai_fusion_click_Cat.
                view.context?.let { context -> j_2.q(context, "ai_fusion_click_" + character.name) }
                NavUtils.navigateSafe(j_2.h(view), CharacterDirections(character))

            }

            2 -> {
                with(target as BackEventLayout) {
                    backListener()
                }
            }

            3 -> {
                with(target as PreviewVideoView) {
                    isVisible = false
                    // The controller is stopped before it is released; with a null controller only
                    // the view is hidden.
                    playerController?.apply {
                        stop()
                        release()
                    }
                }
            }

            4 -> {
                with(target as CollectionTabsFragment) {
                    // The callback runs on the main thread inside the fragment's lifecycle scope
                    // and is skipped while latestCharacter is null.
                    lifecycleScope.launch(Dispatchers.Main) {
                        latestCharacter?.let { callBack.invoke(it) }
                    }
                }
            }

            5 -> {
                with(target as EvolutionFragment) {
                    // Only the two known origins pass a name to j_2.q, but navigateUp runs for
                    // every origin.
                    when (getEvolutionArgs().from) {
                        "from_main" -> {
                            activity?.let { j_2.q(it, "evolution_btn_back") }
                        }

                        "from_notification" -> {
                            activity?.let { j_2.q(it, "evolution_btn_back_notification") }
                        }

                        else -> {}
                    }
                    NavHostFragment.findNavController(this).navigateUp()
                }
            }

            6 -> {
                with(target as LanguageFragment) {
                    activity?.let { j_2.q(it, "Language_Click_Item") }
                    (binding as ListPanelBinding?)?.icon?.apply {
                        // Reached only when the binding is not null, and a binding of another type
                        // fails the cast.
                        isEnabled = true
                        alpha = 1f
                    }
                }
            }

            7 -> {
                val view = it as View
                with(target as ViewPagerBinding) {
                    // The view passed in is the one hidden, then the binding's animation plays.
                    view.isVisible = false
                    lottie.playAnimation()
                }
            }

            8 -> {
                val info = it as AppUpdateInfo
                with(target as UpdateViewModel) {
                    updateInfo = info
                    // The dialog is shown only when an update exists and the chosen update type may run
                    val handleViewCondition = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    val condition = info.isUpdateTypeAllowed(updateType())
                    if (handleViewCondition && condition)
                        // With no dialog set nothing is shown, though the info is still stored.
                        updateDialog?.show()
                }
            }

            9 -> {
                // Unlike most branches, this branch passes the delegate's return value back to the
                // caller.
                return v_2.l(target as v_2, it as mg)
            }

            10 -> {
                return RenlaRixImpl.a(target as RenlaRixImpl, it as Either<*, *>)
            }

            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity.
            11 -> {
                (target as IntroActivity).finishAffinity()
            }

            12 -> {
                // Registers the context as a singleton, an Application also under Context
                val module = it as Module
                val context = target as Context
                if (context is Application) {
                    // bind also makes the Application resolvable as Context, so both lookups yield
                    // the same object.
                    module.single<Application> { context } bind Context::class
                } else {
                    module.single<Context> { context }
                }
            }

            else -> {
                val app = target as App
                val koin = (it as KoinApplication).koin

                val logger = koin.logger
                // Logs only when the logger level is INFO or more verbose.
                if (logger.level <= Level.INFO) {
                    koin.logger.log(Level.INFO, "[init] declare Android Context")
                }
                val module = Module(false)
                // Kind 12 of this handler fills the fresh module with the App as context before
                // the module is handed over with the Koin instance.
                UiClickHandler(app, 12).invoke(module)
                f1_2.n(koin, listOf(module), false, 6)
                KoinModules.modulesLoaded.value

            }
        }
        return Unit
    }
}
