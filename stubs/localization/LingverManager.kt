// Stand-in for the Lingver locale library (not served), under the names the app uses: keeps the chosen locale and really applies it.
package localization

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import app.common.Presenter
import app.settings.DnaConverter
import java.util.Locale
import org.json.JSONObject

/**
 * Keeps the app locale. The store is a Presenter built by initializeLocale: first holds the
 * "lingver_preference" SharedPreferences, second the default Locale (Presenter.getLocale reads the
 * saved locale back). The delegate applies a locale to a context.
 */
class LingverManager(val store: Presenter, val delegate: DnaConverter) {

    /** The device locale, updated when the configuration changes. */
    var systemLocale: Locale = Locale.getDefault()

    private val prefs: SharedPreferences get() = store.first as SharedPreferences

    /** The locale in use: the saved one, else the store's default. */
    fun getLocale(): Locale = store.getLocale() ?: systemLocale

    /** Saves the locale (no longer following the system) and applies it to the context. */
    fun setLocale(context: Context, requested: Locale?) {
        val locale = requested ?: getLocale()
        val json = JSONObject()
            .put("language", locale.language)
            .put("country", locale.country)
            .put("variant", locale.variant)
        prefs.edit()
            .putString("language_key", json.toString())
            .putBoolean("follow_system_locale_key", false)
            .apply()
        update(context, locale)
    }

    /** Applies the locale to the given context and to the application context. */
    fun update(context: Context, locale: Locale) {
        DnaConverter.applyLocale(context, locale)
        val appContext = context.applicationContext
        if (appContext != null && appContext !== context) {
            DnaConverter.applyLocale(appContext, locale)
        }
    }

    fun isFollowingSystemLocale(): Boolean = prefs.getBoolean("follow_system_locale_key", false)

    companion object {
        @JvmField
        var instance: LingverManager? = null

        /** Sets the locale from a language code ("en", "vi"...). */
        @JvmStatic
        fun setLocale(manager: LingverManager, context: Context, language: String) {
            manager.setLocale(context, Locale(language))
        }
    }
}

/** Runs the action with every activity as it is created. */
class ActivityLifecycleAdapter(private val onCreated: (Activity) -> Unit) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        onCreated(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Runs the callback with every configuration change. */
class ComponentCallbacksAdapter(private val onChanged: (Configuration) -> Unit) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        onChanged(newConfig)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}
}
