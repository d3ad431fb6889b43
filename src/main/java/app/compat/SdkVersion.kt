/*
 * Reports whether the device runs Vanilla Ice Cream or later, and also counts API 34 preview
 * builds whose codename sorts at or after it.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions as SdkExtensionsCompat
import java.util.Locale

object SdkVersion {

    /**
     * Queries SDK extension versions when the object is first accessed, only on SDK level 30 and
     * above.
     */
    init {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            SdkExtensionsCompat.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            SdkExtensionsCompat.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            SdkExtensionsCompat.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            SdkExtensionsCompat.getExtensionVersion(1000000)
        }
    }

    fun isAtLeastVanillaIceCream(): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 35) return true
        if (sdkInt < 34) return false

        val release = Build.VERSION.CODENAME
        // On level 34, "REL" marks a final release and so returns false; a preview codename is
        // compared in upper case, so "VanillaIceCream" gives 0 and true, while "UpsideDownCake"
        // sorts before it and gives false.
        if (release == "REL") return false

        return release.uppercase(Locale.ROOT)
            .compareTo("VanillaIceCream".uppercase(Locale.ROOT)) >= 0
    }
}
