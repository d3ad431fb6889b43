/*
 * Builds plain ad requests with no extras, and sizes an anchored adaptive banner to the activity
 * width, converted to dp, for the current orientation.
 */
package app.ads3

import android.app.Activity
import android.os.Build
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest

internal object AdRequestFactory {
    @JvmStatic
    fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    @JvmStatic
    fun createAdManagerRequest(): AdManagerAdRequest {
        return AdManagerAdRequest.Builder().build()
    }

    @JvmStatic
    fun getAdaptiveBannerSize(mActivity: Activity): AdSize {
        val displayMetrics = mActivity.resources.displayMetrics

        // From API 30 the width comes from the current window bounds; earlier releases fall back
        // to the display metrics width.
        val width: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = mActivity.windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            displayMetrics.widthPixels
        }

        // Truncates to whole dp, e.g. 1080 px at density 2.75 gives 392.
        val adWidth = (width / displayMetrics.density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth)
    }
}
