package com.milerio.animal.aimix

import android.app.Application
import android.content.Context

/**
 * The application: keeps the app context for the code that reads it statically.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        context = this
    }

    companion object {
        @JvmStatic
        var appContext: Context? = null

        @JvmStatic
        var context: Context? = null
    }
}
