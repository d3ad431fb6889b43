/*
 * Wraps one SharedPreferences file named tellarex_pref behind static getters and setters. The file
 * is opened lazily on the first get or put.
 */
package com.tellarex.ads.control.utils

import android.content.Context
import android.content.SharedPreferences
import com.milerio.animal.aimix.App

/**
 * The app's SharedPreferences, read and written statically. The preferences are opened on first
 * use from the application context (App.appContext).
 */
object Pref {

    private const val NAME = "tellarex_pref"

    private val prefs: SharedPreferences by lazy {
        // App.appContext must be set before the first read or write, or the !! throws. lazy runs
        // this block once and keeps the result.
        App.appContext!!.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    @JvmStatic
    fun putString(key: String, value: String) {
        // apply writes to memory at once and to disk in the background, so a read right after this
        // sees the new value.
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
