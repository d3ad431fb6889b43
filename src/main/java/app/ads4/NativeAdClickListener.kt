/*
 * On a click, hides the preloader_view_mg frame inside the native ad view and marks the ad's
 * call-to-action view as selected, if there is one. Both variant branches do the same work.
 */
package app.ads4

import android.view.View
import android.widget.FrameLayout
import com.milerio.animal.aimix.R
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdClickListener(
    private val adView: NativeAdView,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (variant) {
            // The cast throws if preloader_view_mg is missing or is not a FrameLayout, so the ad
            // layout must provide one.
            0 -> {
                (adView.findViewById<View?>(R.id.preloader_view_mg) as FrameLayout).visibility =
                    View.GONE
                if (adView.callToActionView != null) adView.callToActionView
                    ?.setSelected(true)
            }

            else -> {
                (adView.findViewById<View?>(R.id.preloader_view_mg) as FrameLayout).visibility =
                    View.GONE
                if (adView.callToActionView != null) adView.callToActionView
                    ?.setSelected(true)
            }
        }
    }
}
