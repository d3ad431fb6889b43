// Renamed name of androidx.core's ConfigurationCompat locale lookup: hands on to the real library.
package localeutils

import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object ConfigurationLocales {
    @JvmStatic
    fun primaryLocale(configuration: Configuration): Locale? = ConfigurationCompat.getLocales(configuration).get(0)
}
