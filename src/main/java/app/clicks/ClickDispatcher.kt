/*
 * Routes clicks from one shared listener class to a per-screen action, chosen by the integer
 * `kind` fixed at construction, with `target` cast to the type that kind expects. Each branch
 * casts `target` itself, so a listener built with a mismatched kind and target fails with a
 * ClassCastException only when it is clicked. Branches cover player track and settings menus,
 * language and intro screens, update completion, text-field end icons, dialogs and ad views, and
 * any kind above 27 falls to the last branch. Nothing is kept between clicks beyond what the
 * targets themselves hold.
 */
package app.clicks

import com.milerio.animal.aimix.R
import android.content.Intent
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import config.AppConfig
import app.connection.NoInternetDialog
import app.core.PlaybackControl
import androidx.navigation.ActionOnlyNavDirections
import app.core2.SessionHolder
import screens.ActivityCallbacks as IntroPageListener
import app.links.LinkUtils
import localization.LingverManager as LocaleManager
import app.nativebanner.NativeBannerDialog
import app.navigation.NavigationUtils
import app.player.CommandPlayer
import app.textfield.ClearTextIconDelegate
import app.textfield.DropdownIconDelegate
import app.textfield.PasswordToggleIconDelegate
import app.tracks.TrackParameters
import app.tracks.TrackParametersBuilder
import app.update.AppUpdateController
import app.update.AppUpdateService
import app.update.UpdateTask
import app.update.internal.PlayLogger
import app.update.model.InstallException
import network.ConnectivityUtil
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.milerio.animal.aimix.ui.fragments.LanguageFragment
import com.milerio.animal.aimix.ui.fragments.TermsFragment
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.chartboost.sdk.impl.o5_2
import com.facebook.internal.N_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.inmobi.media.O6_2
import com.inmobi.media.k2_2
import com.inmobi.media.o8
import com.my.target.k9_2
import com.my.target.w8_2
import com.tellarex.ads.control.helper.interstitial.NativeFullActivity
import com.tellarex.ads.control.production.ResponseSever
import com.tellarex.ads.control.utils.Pref
import com.tellarex.umaxfoa.activities.IntroActivity
import com.tellarex.umaxfoa.activities.LanguageActivity
import intro.IntroPageFragment as IntroFragment

/**
 * `kind` must stay paired with the cast in its branch, and that pairing is set only by whoever
 * constructs the listener.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Flips the panel's toggle by passing the negation of its current state.
            0 -> (target as PlayerControlPanel).updateToggleState(!target.toggleState)
            1 -> {
                val dialog = target as TrackAdapter
                dialog.owner.apply {
                    // Does nothing unless a player exists and reports command 29 as available;
                    // kind 3 uses the same guard.
                    if (player != null && (player as CommandPlayer).isCommandAvailable(29)) {
                        val parameters = (player as PlaybackControl).getTrackParameters()
                        val currentPlayer = player
                        val builder = TrackParametersBuilder(parameters)
                        // Clearing and then enabling track type 1 drops any earlier choice for
                        // that type before allowing it again, matching the automatic label written
                        // below.
                        builder.clearTrackType(1)
                        builder.enableTrackType(1)
                        (currentPlayer as PlaybackControl).setTrackParameters(TrackParameters(builder))
                        (settingsAdapter.items as Array<String>)[1] = resources.getString(R.string.track_selection_auto)
                        // The window closes only after the new parameters have been applied.
                        settingsWindow.dismiss()
                    }
                }
            }
            2 -> (target as TextHolder).run {
                // The row position picks the action: row 0 opens the option submenu, row 1 the
                // track submenu, and any other row, including -1 when the holder is unbound, just
                // closes the window.
                val index = bindingAdapterPosition
                val adapter = owner
                val group = adapter.settingsButton
                when (index) {
                    0 -> adapter.showSettingsWindow(adapter.optionAdapter, group)
                    1 -> adapter.showSettingsWindow(adapter.trackAdapter, group)
                    else -> adapter.settingsWindow.dismiss()
                }
            }
            3 -> (target as TrackAdapter).owner.apply {
                if (player != null && (player as CommandPlayer).isCommandAvailable(29)) {
                    val parameters = (player as PlaybackControl).getTrackParameters()
                    val currentPlayer = player
                    val builder = TrackParametersBuilder(parameters)
                    // Unlike kind 1, type 3 is only cleared and not re-enabled, and its languages,
                    // role flags and ignored-text flags are overwritten before the new parameters
                    // are applied.
                    builder.clearTrackType(3)
                    builder.ignoredTextFlags = -3
                    builder.setLanguages(emptyArray<String>())
                    builder.preferredRoleFlags = 0
                    (currentPlayer as PlaybackControl).setTrackParameters(TrackParameters(builder))
                    settingsWindow.dismiss()
                }
            }
            4 -> (target as AnimationController).run {
                // reset() always runs first, so a click from a view whose id matches neither case
                // only resets.
                reset()
                when (view.id) {
                    2131362231 -> firstAnimator.start()
                    2131362230 -> secondAnimator.start()
                }
            }
            5 -> (target as NoInternetDialog).run {
                // Opens the system Wi-Fi settings screen from the dialog's context.
                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
            6 -> (target as NativeFullActivity).closeAd()
            7 -> (target as LanguageFragment).run {
                val adapter = this.adapter
                if (adapter != null) {
                    activity?.let { com.facebook.appevents.j_2.q(it, "Language_Click_Done") }
                    // The preferences are written before the locale manager check, so they are
                    // stored even when that check throws.
                    Pref.putString("flag", adapter.selectedFlag)
                    Pref.putString("language", adapter.selectedLanguage)
                    // Throws if the locale manager has not been set up, and nothing after this
                    // runs in that case.
                    val localeManager = LocaleManager.instance
                        ?: throw IllegalStateException("Lingver should be initialized first")
                    // With no attached activity the locale is not changed and no navigation
                    // happens, although the preferences above are already saved.
                    activity?.let {
                        LocaleManager.setLocale(localeManager, it, adapter.selectedLanguage)
                        // A changed language navigates to the home destination, while picking the
                        // current language just pops this screen.
                        if (currentLanguage != adapter.selectedLanguage) {
                            NavigationUtils.navigateSafely(
                                NavigationUtils.findNavController(this),
                                ActionOnlyNavDirections(R.id.action_languageFragment_to_homeFragment)
                            )
                        } else {
                            NavHostFragment.findNavController(this).popBackStack()
                        }
                    }
                }
            }
            // Closes the terms screen by popping it off the navigation back stack.
            8 -> NavHostFragment.findNavController(target as TermsFragment).popBackStack()
            9 -> o5_2.a(target as o5_2, view)
            10 -> (target as NativeBannerDialog).dismiss()
            // Without a service connection this builds a failed task with install error code -9
            // and logs it only when error-level (6) logging is enabled. Otherwise it logs the
            // package name and posts a two-stage UpdateTask to the connection's handler, and both
            // stages share one TaskCompletionSource whose task they settle.
            11 -> (target as AppUpdateController).run {
                val packageName = context.packageName
                val service = updateService
                when (val connection = service.connection) {
                    null -> {
                        val args = arrayOf<Any>(-9)
                        val logger = AppUpdateService.logger
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args))
                        }
                        Tasks.forException<Any>(InstallException(-9))
                    }
                    else -> {
                        AppUpdateService.logger.info("completeUpdate(%s)", arrayOf<Any>(packageName))
                        val source = TaskCompletionSource<Any>()
                        // The inner task, built with last argument 1, carries the service and
                        // package name; the outer one, built with 2, wraps it with the connection
                        // and is what runs on the handler.
                        val task = UpdateTask(service, source, source, packageName, 1)
                        val updateCallback = UpdateTask(connection, source, source, task, 2)
                        connection.getHandler().post(updateCallback)
                        source.task
                    }
                }
            }
            12 -> (target as SessionHolder).run {
                // The cast assumes the session's response is a ResponseSever, and a null
                // replacement link makes the click do nothing.
                val link = (response as ResponseSever).linkAppReplace
                if (link != null) {
                    LinkUtils.openLink(activity as MainActivity, link)
                }
            }
            13 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            14 -> (target as N_2).cancel()
            15 -> {
                (target as com.google.android.material.datepicker.m_2<*>).c()
            }
            16 -> (target as LanguageActivity).run {
                // Logs the click event, then saves the flag and language and sets
                // Language_show_first_time to false before the locale changes.
                com.facebook.appevents.j_2.q(this, "Language_Click_Done")
                Pref.putString("flag", languageAdapter.selectedFlag)
                Pref.putString("language", languageAdapter.selectedLanguage)
                Pref.putBoolean("Language_show_first_time", false)
                val localeManager = LocaleManager.instance
                    ?: throw IllegalStateException("Lingver should be initialized first")
                LocaleManager.setLocale(localeManager, this, languageAdapter.selectedLanguage)
                // Settings mode simply closes this screen. Otherwise the intro is shown only when
                // connected and an intro config exists, and in every other case the main entry
                // point starts and all activities in this task affinity are finished.
                if (isSettingsMode()) {
                    this.finish()
                } else if (ConnectivityUtil.isConnected() && AppConfig.current.introConfig != null) {
                    // This branch starts IntroActivity without finishing the current activity.
                    val introIntent = Intent(this, IntroActivity::class.java)
                    startActivity(introIntent)
                } else {
                    AppConfig.current.startMain.invoke(this)
                    this.finishAffinity()
                }
            }
            17 -> O6_2.a(target as O6_2, view)
            18 -> k2_2.a(target as k2_2, view)
            19 -> o8.a(target as o8, view)
            20 -> (target as IntroFragment).run {
                (imageLazy.value as IntroPageListener?)?.let {
                    (it as IntroActivity).goToNextPage(index())
                }
            }
            21 -> (target as com.my.target.d_2).a(view)
            22 -> (target as k9_2).a(view)
            23 -> (target as w8_2).a(view)
            24 -> (target as com.my.target.x_2).a(view)
            25 -> (target as ClearTextIconDelegate).run {
                editText?.let {
                    // Clears the text only when an EditText is attached, then refreshes the icon
                    // to match the now-empty field.
                    it.text?.clear()
                    refreshIconState()
                }
            }
            26 -> (target as DropdownIconDelegate).onEndIconClicked()
            27 -> (target as PasswordToggleIconDelegate).run {
                editText?.let {
                    // The caret position is saved because swapping the transformation method may
                    // reset the selection, and it is restored only when non-negative, since
                    // selectionEnd is -1 when there is no selection.
                    val pos = it.selectionEnd
                    // Masked text becomes plain by removing the transformation, and plain text
                    // gets the password mask again.
                    if (editText?.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (pos >= 0) {
                        editText.setSelection(pos)
                    }
                    refreshIconState()
                }
            }
            else -> (target as MaxNativeAdView).run {
                // The fallback for every unlisted kind hides the ad's media container and the
                // clicked view itself.
                mediaContentViewGroup.visibility = View.GONE
                view.visibility = View.GONE
            }
        }
    }
}
