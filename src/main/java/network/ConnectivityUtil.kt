/*
 * Answers whether the device is online and exposes the onboarding switches and native-ad styling.
 * Every connectivity call ends in isConnectedToNetwork. The Lazy fields compute their value on
 * first read and keep it for the rest of the process, so later network or remote-config changes do
 * not affect them. darkMode and interstitialMode return fixed values.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import app.startup.StartupConfigSupplier
import com.milerio.animal.aimix.App

/**
 * Network state and the onboarding switches read around it. The "connected" checks ask the
 * ConnectivityManager of the given (or the application) context; the switches are read once, from
 * the remote config, through StartupConfigSupplier.
 */
object ConnectivityUtil {

    /** True when the context's active network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnectedToNetwork(context: Context): Boolean {
        // A missing service, no active network (null) or a network not yet connected all give
        // false. The cast is nullable, so a null service does not throw.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** The same check on the application context; false before the app has started. */
    @JvmStatic
    fun isConnected(): Boolean = App.appContext?.let { isConnectedToNetwork(it) } ?: false

    /**
     * Gives the same result as isConnected, under another name.
     */
    @JvmStatic
    fun isOnline(): Boolean = isConnected()

    /**
     * Also gives the same result as isConnected.
     */
    @JvmStatic
    fun isAvailable(): Boolean = isConnected()

    /** Whether ad requests may go out now (native ad criterion of the intro pages). */
    @JvmStatic
    val isInternetEnabled: Boolean
        get() = isConnected()

    /** Language_show_again: the language screen shows again after its first run. */
    @JvmField
    val languageRequired: Lazy<Boolean> = lazy { StartupConfigSupplier(27).invoke() as Boolean }

    /** Intro_show_again: the intro shows again after its first run. */
    @JvmField
    val introRequired: Lazy<Boolean> = lazy { StartupConfigSupplier(18).invoke() as Boolean }

    /** The language screen shows its interstitial or full-screen native ad only when online. */
    @JvmField
    val showInterstitial: Lazy<Boolean> = lazy { isConnected() }

    /**
     * Start_before_show_splash: the next screen opens as soon as the splash ad is ready instead of
     * after it closes.
     */
    @JvmField
    val showOnReady: Lazy<Any?> = lazy { StartupConfigSupplier(22).invoke() }

    /** Native ad styling of the language screen: position in the waterfall level list. */
    @JvmField
    val levelPosition: Lazy<Int> = lazy { 0 }

    /** Native ad styling: text size (0 = the template's own). */
    @JvmField
    val textSize: Lazy<Int> = lazy { 0 }

    /** Native ad styling: media and text order reversed. */
    @JvmField
    val isReverse: Lazy<Boolean> = lazy { false }

    /** Native ad styling: the app's screens are dark. */
    @JvmStatic
    fun darkMode(): Boolean = true

    /** Interstitial show mode of the language screen (0: the plain interstitial flow). */
    @JvmStatic
    fun interstitialMode(): Int = 0
}
