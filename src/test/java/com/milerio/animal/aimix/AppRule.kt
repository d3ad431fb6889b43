/*
 * A JUnit rule. before starts MediaServer, pauses the choreographer, reloads the modules on every
 * run but the first, and sends the connectivity broadcast. after stops the server and resets the
 * shared singletons to the values a fresh process would have. Robolectric runs every test in one
 * JVM, so without these resets static state would carry over from one test to the next.
 */
package com.milerio.animal.aimix

import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.tellarex.ads.control.utils.Pref
import localization.LingverManager
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/**
 * What every test of the app needs around it: the media server the app's data names, frames that come with the
 * clock (as on a device), the sticky connectivity broadcast a device has, and, after the test, the app-wide
 * singletons that the next test's App.onCreate would otherwise find already started.
 */
class AppRule : ExternalResource() {
    /**
     * Kept so after can stop it; null until before runs.
     */
    var server: com.sun.net.httpserver.HttpServer? = null

    override fun before() {
        server = MediaServer.start()
        // While paused, the choreographer delivers frames only as Robolectric's clock advances,
        // not at once.
        ShadowChoreographer.setPaused(true)
        // App.onCreate loads the modules through a lazy that a test before this one in the same JVM already used.
        if (started) app.startup.StartupConfigSupplier(0).invoke() else started = true
        @Suppress("DEPRECATION")
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun after() {
        server?.stop(0)
        // With config cleared, /config serves the stub file again in the next test.
        MediaServer.config = null
        com.facebook.appevents.h_2.a = null // nor the server config's answer
        stopKoin()
        LingverManager.instance = null
        // A new process starts with no splash run and no onboarding data (the next splash hands them over afresh).
        app.dispatch.AppConfig.INSTANCE.run { isActive = false; introRepository = null; settingsRepository = null; localStorage = null; adHost = null }
        // Pref keeps the first test's SharedPreferences for the whole JVM: empty them as a fresh install has them.
        (Pref::class.java.getDeclaredField("prefs\$delegate").apply { isAccessible = true }.get(Pref) as Lazy<*>)
            .let { if (it.isInitialized()) (it.value as SharedPreferences).edit().clear().commit() }
        app.billing2.PurchaseManager.INSTANCE = null // a new process has no billing session yet
        app.ads2.AdController2.mediaProvider = -1 // nor a chosen ad network
        app.media.MediaPlayerStorage.instance = null // nor the players of a previous fusion
    }

    private companion object {
        /**
         * Kept in the companion so it outlasts each rule instance; once set, it stays true for the
         * rest of the JVM.
         */
        var started = false
    }
}
