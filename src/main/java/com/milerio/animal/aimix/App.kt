package com.milerio.animal.aimix

import android.app.Application
import android.content.Context
import app.startup2.delayedStartup
import app.startup2.initializeLocale
import app.ui.handlers.UiClickHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

/**
 * The application: keeps the app context for the code that reads it statically, starts Koin with
 * the app's modules (UiClickHandler's last kind declares the context and loads KoinModules), sets
 * the saved locale, starts the ad SDK setup (AdsManager) and schedules the delayed startup work.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        context = this
        @Suppress("UNCHECKED_CAST")
        startKoin(UiClickHandler(this, 13) as KoinApplication.() -> Unit)
        initializeLocale(this)
        ads.AdsManager.initialize(this)
        MainScope().launch { delayedStartup(this@App) }
    }

    companion object {
        @JvmStatic
        var appContext: Context? = null

        @JvmStatic
        var context: Context? = null
    }
}
