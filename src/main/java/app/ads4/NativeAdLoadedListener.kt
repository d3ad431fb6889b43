/*
 * Receives a loaded AdMob native ad and hands it to the AdListener wrapped in a LoadedAd with no
 * loader. It then attaches a NativePaidEventListener so later revenue events are reported. The
 * variant only decides which number the paid-event listener receives: 0 gives 1, 1 gives 0, 2
 * gives 3, and any other value gives 2. NativePaidEventListener runs the same steps for every
 * variant, so this mapping does not change what is reported.
 */
package app.ads4

import android.content.Context
import ads.AdListener
import ads.LoadedAd
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedListener(
    private val variant: Int,
    private val listener: AdListener,
    private val context: Context,
    private val adId: String
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (variant) {
            0 -> {
                // In every branch, the caller is notified before the paid-event listener is
                // attached.
                listener.onNativeAdLoaded(LoadedAd(nativeAd, null))
                // Each loaded ad gets its own NativePaidEventListener. That listener keeps a
                // reference to the ad so it can read the ad's response info when revenue arrives.
                nativeAd.setOnPaidEventListener(
                    NativePaidEventListener(
                        context,
                        adId,
                        nativeAd,
                        1
                    )
                )
            }

            1 -> {
                listener.onNativeAdLoaded(LoadedAd(nativeAd, null))
                nativeAd.setOnPaidEventListener(
                    NativePaidEventListener(
                        context,
                        adId,
                        nativeAd,
                        0
                    )
                )
            }

            2 -> {
                listener.onNativeAdLoaded(LoadedAd(nativeAd, null))
                nativeAd.setOnPaidEventListener(
                    NativePaidEventListener(
                        context,
                        adId,
                        nativeAd,
                        3
                    )
                )
            }

            else -> {
                listener.onNativeAdLoaded(LoadedAd(nativeAd, null))
                nativeAd.setOnPaidEventListener(
                    NativePaidEventListener(
                        context,
                        adId,
                        nativeAd,
                        2
                    )
                )
            }
        }
    }
}
