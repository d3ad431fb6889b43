/*
 * Builds the app-wide LingverManager once. A Presenter holds the saved language code (default
 * "en") and a preferences file. Lifecycle and configuration callbacks are then registered, and
 * either the system locale or the stored one is applied. The manager is published as the singleton
 * at the end.
 */
package app.startup2

import actions.LocaleRetryAction
import android.content.SharedPreferences
import app.common.Presenter
import app.settings.DnaConverter
import callbacks.LocaleChangeCallback
import com.milerio.animal.aimix.App
import com.tellarex.ads.control.utils.Pref
import java.util.Locale
import localization.ActivityLifecycleAdapter
import localization.ComponentCallbacksAdapter
import localization.LingverManager

fun initializeLocale(app: App) {
        val languageCode = Pref.getString("language", "en")
        val defaultLanguage = Locale(languageCode)

        val presenter = Presenter()
        presenter.second = defaultLanguage
        presenter.first = app.getSharedPreferences("lingver_preference", 0)

        // This check runs before any callback is registered, so a second call fails without adding
        // duplicate callbacks.
        if (LingverManager.instance != null) throw IllegalStateException("Already initialized")
        val lingverManager = LingverManager(presenter, DnaConverter(21))

        app.registerActivityLifecycleCallbacks(ActivityLifecycleAdapter(LocaleRetryAction(lingverManager, 10)))
        app.registerComponentCallbacks(ComponentCallbacksAdapter(LocaleChangeCallback(5, lingverManager, app)))

        val follow = (presenter.first as SharedPreferences).getBoolean("follow_system_locale_key", false)
        val locale = if (follow) lingverManager.systemLocale else presenter.getLocale()

        lingverManager.setLocale(app, locale)

        // Assigned last, so if setLocale throws, instance stays null.
        LingverManager.instance = lingverManager
    }
