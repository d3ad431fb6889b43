// Renamed name of androidx.core.content.ContextCompat (getString, getColor): hands on to the context / the real one.
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object BannerConfig {
    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)

    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
}
