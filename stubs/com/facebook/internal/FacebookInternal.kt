// Stand-ins for Facebook core SDK internals (not served, obfuscated names): feature gates, utilities and callbacks; no feature is fetched, so none is on.
package com.facebook.internal

import android.app.Dialog
import android.content.Context
import com.facebook.y_2

/** The SDK features the callers ask about. */
enum class o_2 { FensaTix, ThreadCheck }

/** Feature gate: the stand-in fetched no feature settings. */
object q_2 {
    @JvmStatic fun b(feature: o_2): Boolean = false
}

/** Feature-check callback. */
interface n_2 {
    fun b(enabled: Boolean)
}

/** Utilities. */
object H_2 {
    /** Data processing restricted: no. */
    @JvmStatic fun A(): Boolean = false

    /** The language of the context's locale. */
    @JvmStatic fun m(context: Context): String = context.resources.configuration.locales[0].language
}

/** Request batch helper: nothing to prepare without a graph server. */
object g_2 {
    @JvmStatic fun i(batch: y_2) {}
}

/** A web dialog. */
open class N_2(context: Context) : Dialog(context)
