/*
 * Builds and starts AppLovin MAX banner and native ad requests, and later renders a loaded native
 * ad into a host container. Both load methods report results only through the supplied AdListener,
 * by way of MaxBannerAdListener or NativeAdLoaderListener. Any exception thrown while the request
 * is being built is turned into onAdFailedToLoad. populateNativeAd can only run after a native
 * load has produced a LoadedAd, because rendering needs both the MaxAd and the loader that
 * LoadedAd carries.
 */
package app.ads4

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.clicks.ClickDispatcher
import ads.AdListener
import ads.AdError
import ads.LoadedAd
import app.revenue.AdRevenueListener
import com.milerio.animal.aimix.R
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdkUtils
import com.facebook.shimmer.ShimmerFrameLayout

object AdLoaderUtils {
	val adCache: LinkedHashMap<Any?, Any?> = LinkedHashMap()
	/**
	 * Every adType other than 4 gives a full-width standard banner. The MREC branch uses a fixed
	 * 300 by 250 dp size, centred inside a FrameLayout parent.
	 */
	fun loadBannerAd(adType: Int, listener: AdListener, activity: Context, adId: String) {
		try {
			var adView: MaxAdView
			var currentAdHeight: Int
			val adWidth: Int
			// 4 = medium rectangle (MREC) banner
			if (adType == 4) {
				adView = MaxAdView(adId, MaxAdFormat.MREC, activity)
				currentAdHeight = AppLovinSdkUtils.dpToPx(activity, 250)
				adView.setLayoutParams(
					FrameLayout.LayoutParams(
						AppLovinSdkUtils.dpToPx(activity, 300),
						currentAdHeight
					).apply {
						gravity = Gravity.CENTER
					})
			} else {
				adView = MaxAdView(adId, activity)
				adWidth = ViewGroup.LayoutParams.MATCH_PARENT
				// Height is picked in dp and converted to pixels on the next line. For example, a
				// phone gets 50 dp, which becomes 150 px at a screen density of 3.
				currentAdHeight = if (AppLovinSdkUtils.isTablet(activity)) 90 else 50
				currentAdHeight = AppLovinSdkUtils.dpToPx(activity, currentAdHeight)
				adView.setLayoutParams(FrameLayout.LayoutParams(adWidth, currentAdHeight))
			}
			// Auto-refresh is stopped before the first load, so the banner does not replace its
			// creative by itself. The extra parameter lets that pause take effect immediately.
			adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
			adView.stopAutoRefresh()
			// The caller hears about the load only through MaxBannerAdListener, which holds both
			// the caller's listener and this view.
			adView.setListener(MaxBannerAdListener(listener, adView))
			adView.setRevenueListener(AdRevenueListener(activity, 2))
			adView.setBackgroundColor(Color.BLACK)
			adView.loadAd()
		} catch (e: Exception) {
			// Only exceptions thrown while the view or request is built land here. Their message,
			// which may be null, is wrapped in an AdError.
			listener.onAdFailedToLoad(AdError(e.message))
		}
	}

	fun loadNativeAd(listener: AdListener, activity: Context, adId: String) {
		try {
			val loader = MaxNativeAdLoader(adId, activity)
			loader.setRevenueListener(AdRevenueListener(activity, 4))
			// NativeAdLoaderListener is given the loader, and populateNativeAd later renders with
			// the loader carried in LoadedAd.
			loader.setNativeAdListener(NativeAdLoaderListener(listener, loader))
			loader.loadAd()
		} catch (e: Exception) {
			listener.onAdFailedToLoad(AdError(e.message))
		}
	}

	/**
	 * If adContainer is null, nothing happens and no callback fires. Rendering exceptions are
	 * reported through onAdFailedToShow, not onAdFailedToLoad.
	 */
	fun populateNativeAd(
		context: Context,
		loadedAd: LoadedAd,
		layoutId: Int,
		adContainer: FrameLayout?,
		shimmerFrameLayout: ShimmerFrameLayout?,
		hasClickEvent: Int,
		listener: AdListener
	) {
		try {
			Log.d("MaxRequest", "populateNativeAdViewMax")
			if (adContainer != null) {
				// The cast expects an ad loaded through MAX. Any other ad type throws here and is
				// reported through onAdFailedToShow.
				val nativeAd = loadedAd.ad as MaxAd
				val nativeAdLoader = loadedAd.loader
				// If the MaxAd carries no nativeAd, it is treated as not expired.
				if (nativeAd.nativeAd?.isExpired == true || nativeAdLoader == null) {
					listener?.onAdFailedToLoad(AdError("Native ad is expired"))
					return
				}

				// The layout given by layoutId must contain these ids. The call-to-action role is
				// bound to ad_preference_view. ad_call_to_action is left out of the binder and
				// only gets a click listener below.
				val binder = MaxNativeAdViewBinder.Builder(layoutId)
					.setTitleTextViewId(R.id.ad_headline)
					.setBodyTextViewId(R.id.ad_body)
					.setAdvertiserTextViewId(R.id.ad_advertiser)
					.setIconImageViewId(R.id.ad_app_icon)
					.setMediaContentViewGroupId(R.id.ad_media)
					.setOptionsContentViewGroupId(R.id.ad_option_view)
					.setStarRatingContentViewGroupId(R.id.ad_stars)
					.setCallToActionButtonId(R.id.ad_preference_view)
					.build()
				val maxNativeAdView = MaxNativeAdView(binder, context)
				// This runs only when hasClickEvent is exactly 1. In that case ad_call_to_action
				// must exist and be an ImageView, or the cast throws.
				if (hasClickEvent == 1) (maxNativeAdView.findViewById<View>(R.id.ad_call_to_action) as ImageView)
					.setOnClickListener(
						ClickDispatcher(
							maxNativeAdView,
							28
						)
					)
				nativeAdLoader.render(maxNativeAdView, nativeAd)
				adContainer.setVisibility(View.VISIBLE)
				// Old children are removed first so the container ends up holding only this ad
				// view.
				adContainer.removeAllViews()
				adContainer.addView(maxNativeAdView)
				shimmerFrameLayout?.setVisibility(View.GONE)
				listener.onAdImpression()
			}
		} catch (e: Exception) {
			listener.onAdFailedToShow(AdError(e.message))
		}
	}
}
