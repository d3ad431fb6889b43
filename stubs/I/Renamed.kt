// Renamed names of androidx.core.content.ContextCompat (getString, getColor): hand on to the context / the real one.
package I

import android.content.Context
import androidx.core.content.ContextCompat

object d_2 {
    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)
}

object BannerConfig {
    @JvmStatic
    fun getString(context: Context, resId: Int): String = context.getString(resId)

    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
}
