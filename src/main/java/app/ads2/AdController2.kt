/*
 * Loads and shows ads through one of three backends picked by the shared mediaProvider switch: 0
 * uses the plain Google Mobile Ads classes, 2 mostly the Ad Manager classes, and 1 AppLovin MAX,
 * largely through AdLoaderUtils. Depending on kind, the same class also reads notification data
 * from a Bundle, handles hover for a cascading menu, acts as a property delegate for a video
 * player, forwards earned rewards and parses caption descriptors. The methods of each role that
 * read target cast it to the type that role expects, so calling a method meant for another kind
 * throws ClassCastException. Instance load methods check premium state and context, then pick the
 * first id, or the last id wrapped in a retry listener, and pass it to the static per-backend
 * loaders. The populate and show methods later take the LoadedAd delivered to the listener and put
 * it on screen. mediaProvider must be 0, 1 or 2 before any ad path runs, otherwise those paths
 * throw.
 */
package app.ads2

import app.ads3.AdRequestFactory
import app.ads3.BannerRetryListener
import app.ads3.InterstitialRetryListener
import app.ads3.RewardedAdCallback as NativeRetryListener
import app.ads4.AdLoaderUtils
import app.ads4.AdManagerBannerListener
import app.ads4.AdManagerListener
import app.ads4.AdMobVideoCallbacks as AdManagerNativeVideoCallbacks
import app.ads4.AdMobVideoCallbacks as AdManagerVideoCallbacks
import app.ads4.AdMobVideoCallbacks as AdMobNativeVideoCallbacks
import app.ads4.AdMobVideoCallbacks
import app.ads4.AppOpenLoadCallback
import app.ads4.AdManagerAppOpenLoadCallback
import app.ads4.BannerAdListener
import app.ads4.FullScreenAdCallback
import app.ads4.InterstitialLoadCallback
import app.ads4.NativeAdClickListener
import app.ads4.BannerEventListener as NativeAdEventListener
import app.ads4.NativeAdLoadedListener
import app.ads4.RewardedAdListener
import app.ads4.RewardedLoadCallback
import ads.AdErrorNotifier as AdErrorReporter
import app.billing2.PurchaseManager
import app.binder.PlayCoreTaskSource
import app.collect.FixedList
import app.config.AdConfig
import app.core2.ListenerBridge
import app.core2.MultiHandler
import app.core2.ListenerBridge as ShowListenerBridge
import app.encoding.Encodings
import ads.AdListener
import app.core2.ListenerBridge as MaxInterstitialShowListener
import app.media.FormatBuilder
import app.media.MediaFormat
import app.menu.CascadingMenu
import app.menu.CascadingMenuEntry
import app.menu.MenuItemModel
import app.menu.MenuModel
import app.menu.MenuModelCallback
import app.menuwidget.ItemHoverListener
import app.menuwidget.MenuPresenterCallback
import app.parsing.ByteReader
import ads.AdError
import ads.LoadedAd
import app.revenue.AdRevenueListener as RevenueReporter
import app.rewardpresenter.RewardedAdPresenter
import app.rewardsession.RewardedAdSession
import app.tasks.TaskHolder
import app.revenue.AdRevenueListener
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import com.google.android.gms.ads.OnUserEarnedRewardListener
import app.menuwidget.MenuToolbar as Toolbar
import androidx.fragment.app.Y_2
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.BaseBundle
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.adcolony.sdk.a0_2
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.renlarix.videoplayer.VideoPlayer
import com.milerio.animal.aimix.R
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException

// kind selects the role of this instance; target holds the object that role works on
class AdController2(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : MenuPresenterCallback, ReadWriteProperty<Any?, Any>, ItemHoverListener, org.chromium.net.d_2, MenuModelCallback, OnUserEarnedRewardListener, PlayCoreTaskSource {

    /**
     * Builds an instance from kind alone. Kind 11 gets a fresh HashMap and kind 12 gets an
     * AtomicBoolean that starts false. Every other kind leaves target null until a caller assigns
     * it.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            11 -> target = HashMap<Any?, Any?>()
            12 -> target = AtomicBoolean(false)
        }
    }

    /**
     * Notification-data form with kind 13. The bundle is copied, so later changes to the caller's
     * bundle are not seen by getString and the readers built on it. A null bundle passed from Java
     * throws NullPointerException("data") before anything is stored.
     */
    constructor(bundle: Bundle?) : this(null, 13) {
        if (bundle == null) {
            throw NullPointerException("data")
        }
        target = Bundle(bundle)
    }

    companion object {
        @JvmField
        var interstitialHolder: AdConfig? = null

        @JvmField
        var nativeHolder: MaxInterstitialShowListener? = null

        /**
         * Backend switch shared by every instance, -1 until set. Each load, populate and show
         * branch treats 0, 1 and 2 as valid and throws "Please set mediaProvider" for any other
         * value.
         */
        @JvmField
        var mediaProvider: Int = -1

        @JvmField
        var initialized = false

        /** Picks the native layout of native-or-banner slots in mode 2 (0 and 2 the default one, 1 the alternative). */
        @JvmField
        var nativeStyle: Int = 0

        /**
         * Only an explicit true counts as premium; false or a null current value both mean a
         * regular user. Every instance load, populate and show method checks this first and
         * reports "User has Premium" instead of touching an ad.
         */
        @JvmStatic
        fun isPremiumUser(): Boolean {
            return PurchaseManager.instance.premiumState().currentValue() == true
        }

        /**
         * Strips the six-character "gcm.n." prefix for log messages, so "gcm.n.title" becomes
         * "title". Keys without the prefix, including the long "gcm.notification." form, come back
         * unchanged.
         */
        @JvmStatic
        fun userFriendlyKey(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        /**
         * A bundle counts as a notification only when "gcm.n.e" or its long form
         * "gcm.notification.e" holds exactly the string "1". A missing key gives null, which does
         * not match.
         */
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * Requests a collapsible banner. The extras anchor it at "top" when adsize is 3 and at
         * "bottom" for every other size, and they carry a fresh random UUID as the request id, so
         * no two calls share one. The adaptive size needs an Activity: any other context throws
         * ClassCastException inside the try and reaches listener.onAdFailed. An unset
         * mediaProvider throws outside any try, straight to the caller.
         */
        @JvmStatic
        fun loadBannerAd(
            adsize: Int,
            listener: AdListener,
            context: Context,
            adUnit: String
        ) {
            when (mediaProvider) {
                2 -> {
                    try {
                        val extras = Bundle().apply {
                            putString("collapsible", if (adsize == 3) "top" else "bottom")
                            putString("collapsible_request_id", UUID.randomUUID().toString())
                        }

                        // The collapsible keys reach the network only through this AdMobAdapter
                        // extras bundle attached to the request.
                        val adRequest = AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                            .build()
                        val adView = AdManagerAdView(context)
                        adView.adUnitId = adUnit
                        adView.setAdSize(AdRequestFactory.getAdaptiveBannerSize(context as Activity))

                        // The Ad Manager view is drawn on a software layer, while the mode-0
                        // AdView below uses a hardware layer. Its listener wrapper gets the view,
                        // context and unit, plus a trailing 0 here against 1 in the mode-0 branch.
                        adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        adView.adListener = AdManagerBannerListener(listener, adView, context, adUnit, 0)
                        adView.loadAd(adRequest)
                    } catch (e: Exception) {
                        listener.onAdFailed(AdError(errorMessage = e.message))
                    }
                }
                0 -> {
                    try {
                        val extras = Bundle().apply {
                            putString("collapsible", if (adsize == 3) "top" else "bottom")
                            putString("collapsible_request_id", UUID.randomUUID().toString())
                        }

                        val adRequest = AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                            .build()
                        val adView = AdView(context)
                        adView.adUnitId = adUnit
                        adView.setAdSize(AdRequestFactory.getAdaptiveBannerSize(context as Activity))

                        adView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        adView.adListener = BannerAdListener(listener, adView, context, adUnit, 1)
                        adView.loadAd(adRequest)

                    } catch (e: Exception) {
                        listener.onAdFailed(AdError(errorMessage = e.message))
                    }
                }
                // Provider 1 passes the same arguments to AdLoaderUtils.loadBannerAd. There is no
                // try here, so anything it throws reaches the caller rather than the listener.
                1 -> {
                    AdLoaderUtils.loadBannerAd(adsize, listener, context, adUnit)
                }
                else -> throw Exception("Please set mediaProvider")
            }
        }

        /**
         * Requests a fixed-size or adaptive banner with no collapsible extras. The request comes
         * from createAdManagerRequest in mode 2 and from createAdRequest in mode 0, and provider 1
         * shares the same AdLoaderUtils path as loadBannerAd.
         */
        @JvmStatic
        fun loadAdManagerBanner(
            adsize: Int,
            listener: AdListener,
            context: Context,
            adUnit: String
        ) {

            when (mediaProvider) {
                2 -> {
                    try {
                        val adView = AdManagerAdView(context)
                        adView.adUnitId = adUnit
                        // Maps the size: 1 gives LARGE_BANNER and 4 gives MEDIUM_RECTANGLE. Any
                        // other value, such as 0, falls to the adaptive size, and only that case
                        // needs the context to be an Activity.
                        val adSize = when (adsize) {
                            1 -> AdSize.LARGE_BANNER
                            4 -> AdSize.MEDIUM_RECTANGLE
                            else -> AdRequestFactory.getAdaptiveBannerSize(context as Activity)
                        }
                        adView.setAdSize(adSize)

                        adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        adView.adListener = AdManagerBannerListener(listener, adView, context, adUnit, 1)

                        adView.loadAd(AdRequestFactory.createAdManagerRequest())

                    } catch (e: Exception) {
                        listener.onAdFailed(AdError(errorMessage = e.message))
                    }
                }
                0 -> {

                    try {
                        val adView = AdView(context)
                        adView.adUnitId = adUnit
                        val adSize = when (adsize) {
                            1 -> AdSize.LARGE_BANNER
                            4 -> AdSize.MEDIUM_RECTANGLE
                            else -> AdRequestFactory.getAdaptiveBannerSize(context as Activity)
                        }
                        adView.setAdSize(adSize)

                        adView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        adView.adListener = BannerAdListener(listener, adView, context, adUnit, 0)
                        adView.loadAd(AdRequestFactory.createAdRequest())

                    } catch (e: Exception) {
                        listener.onAdFailed(AdError(errorMessage = e.message))
                    }
                }
                1 -> {
                    AdLoaderUtils.loadBannerAd(adsize, listener, context, adUnit)
                }
                else -> throw Exception("Please set mediaProvider")
            }
        }

        /**
         * The loaded ad is delivered only through the listener, wrapped in a backend-specific
         * callback; nothing is returned. In modes 2 and 0 the SDK's static load call does the
         * work.
         */
        @JvmStatic
        fun loadInterstitialAd(listener: AdListener, context: Context, interstitialUnit: String) {
            when (mediaProvider) {
                2 -> {
                    AdManagerInterstitialAd.load(context, interstitialUnit, AdRequestFactory.createAdManagerRequest(), AdManagerListener(listener, context))
                }
                0 -> {
                    InterstitialAd.load(context, interstitialUnit, AdRequestFactory.createAdRequest(), InterstitialLoadCallback(listener, context))
                }
                1 -> {
                    // Before a new MAX interstitial is created, any MaxInterstitialAd already
                    // cached under this unit in AdLoaderUtils.adCache has its listener and revenue
                    // listener cleared and is then destroyed, so it stops reporting to the old
                    // callbacks. A cached value of another type makes the cast throw.
                    val cache = AdLoaderUtils.adCache
                    val loadedAd = cache[interstitialUnit] as MaxInterstitialAd?
                    if (loadedAd != null) {
                        // Release the existing ad object
                        loadedAd.setListener(null)
                        loadedAd.setRevenueListener(null)
                        loadedAd.destroy()
                    }

                    // Each call builds a fresh MaxInterstitialAd. A ListenerBridge of kind 23
                    // receives the load events with both the caller's listener and the ad, a
                    // revenue listener tagged 3 reports earnings, and loading starts at once.
                    val interstitialAd = MaxInterstitialAd(interstitialUnit, context)
                    // setup listeners
                    interstitialAd.setListener(ListenerBridge(23, listener, interstitialAd))
                    interstitialAd.setRevenueListener(AdRevenueListener(context, 3))
                    interstitialAd.loadAd()
                }
                else -> throw Exception("Please set mediaProvider")
            }
        }


        /**
         * Result delivery goes through the listener only. Modes 2 and 0 both use RewardedAd and
         * differ only in the request builder and the trailing flag handed to RewardedLoadCallback.
         */
        @JvmStatic
        fun loadRewardedAd(
            context: Activity,
            ad_id1: String,
            listener: AdListener) {
            when (mediaProvider) {
                2 -> {
                    RewardedAd.load(context, ad_id1, AdRequestFactory.createAdManagerRequest(), RewardedLoadCallback(listener, context, 1))

                }

                0 -> {
                    RewardedAd.load(context, ad_id1, AdRequestFactory.createAdRequest(), RewardedLoadCallback(listener, context, 0))

                }

                1 -> {
                    // getInstance returns the SDK's shared rewarded object for this unit, so each
                    // call replaces its listener and revenue listener. A listener registered by an
                    // earlier call is no longer the one that hears events.
                    val rewardedAd = MaxRewardedAd.getInstance(ad_id1, context)

                    rewardedAd.setListener(RewardedAdListener(listener, rewardedAd, 0))
                    rewardedAd.setRevenueListener(RevenueReporter(context, 11))
                    rewardedAd.loadAd()
                }
                else -> throw Exception("Please set mediaProvider")
            }
        }


        /**
         * Native request for the large layout. Video starts muted with custom controls requested
         * and a media aspect ratio option of 3. Loaded ads go to NativeAdLoadedListener and
         * failures to NativeAdEventListener, each built with a first argument that differs per
         * mode.
         */
        @JvmStatic
        fun loadNativeAdFull(
            listener: AdListener,
            context: Context,
            adKey: String
        ) {
            when (mediaProvider) {
                2 -> {
                    try {
                        val builder = AdLoader.Builder(context, adKey)
                        val videoOptions = VideoOptions.Builder().setStartMuted(true).setCustomControlsRequested(true).build()
                        val adOptions = NativeAdOptions.Builder().setMediaAspectRatio(3).setVideoOptions(videoOptions).build()
                        builder.withNativeAdOptions(adOptions)

                        // Any exception while building the loader or starting the load, such as a
                        // bad ad unit, is reported through listener.onAdFailed rather than thrown.
                        val adLoader = AdLoader.Builder(context, adKey)
                            .forNativeAd(NativeAdLoadedListener(2, listener, context, adKey))
                            .withAdListener(NativeAdEventListener(3, listener, context, adKey))
                            .withNativeAdOptions(adOptions)
                            .build()
                        adLoader.loadAd(AdRequestFactory.createAdRequest())

                    } catch (e: Exception) {
                        listener.onAdFailed(AdError(errorMessage = e.message))
                    }

                }
                0 -> {
                    try {
                        val builder = AdLoader.Builder(context, adKey)
                        val videoOptions = VideoOptions.Builder().setStartMuted(true).setCustomControlsRequested(true).build()
                        val adOptions = NativeAdOptions.Builder().setMediaAspectRatio(3).setVideoOptions(videoOptions).build()
                        builder.withNativeAdOptions(adOptions)

                        val adLoader = AdLoader.Builder(context, adKey)
                            .forNativeAd(NativeAdLoadedListener(0, listener, context, adKey))
                            .withAdListener(NativeAdEventListener(1, listener, context, adKey))
                            .withNativeAdOptions(adOptions)
                            .build()
                        adLoader.loadAd(AdRequestFactory.createAdRequest())

                    } catch (e: Exception) {
                        listener.onAdFailed(AdError(errorMessage = e.message))
                    }

                }
                // Provider 1 uses the same AdLoaderUtils.loadNativeAd call as loadNativeAdSimple,
                // so under MAX the full and simple variants request alike.
                1 -> {
                    AdLoaderUtils.loadNativeAd(listener, context, adKey)
                }
                else -> throw Exception("Please set mediaProvider")
            }
        }

        /**
         * Native request for the small layout. It sets only start-muted video, with no aspect
         * ratio and no custom controls. Mode 2 uses createAdManagerRequest, and each mode passes
         * its own pair of codes to the two listeners.
         */
        @JvmStatic
        fun loadNativeAdSimple(
            listener: AdListener,
            context: Context,
            adKey: String
        ) {

            when (mediaProvider) {
                0 -> {
                    try {
                        val builder = AdLoader.Builder(context, adKey)
                        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                        builder.withNativeAdOptions(adOptions)


                        val adLoader = AdLoader.Builder(context, adKey)
                            .forNativeAd(NativeAdLoadedListener(1, listener, context, adKey))
                            .withAdListener(NativeAdEventListener(0, listener, context, adKey))
                            .withNativeAdOptions(adOptions)
                            .build()
                        adLoader.loadAd(AdRequestFactory.createAdRequest())

                    } catch (e: Exception) {
                        listener.onAdFailed(AdError(errorMessage = e.message))
                    }
                }
                1 -> {
                    AdLoaderUtils.loadNativeAd(listener, context, adKey)
                }
                2 -> {
                    try {
                        val builder = AdLoader.Builder(context, adKey)
                        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                        builder.withNativeAdOptions(adOptions)


                        val adLoader = AdLoader.Builder(context, adKey)
                            .forNativeAd(NativeAdLoadedListener(3, listener, context, adKey))
                            .withAdListener(NativeAdEventListener(2, listener, context, adKey))
                            .withNativeAdOptions(adOptions)
                            .build()
                        adLoader.loadAd(AdRequestFactory.createAdManagerRequest())

                    } catch (e: Exception) {
                        listener.onAdFailed(AdError(errorMessage = e.message))
                    }
                }
                else -> throw Exception("Please set mediaProvider")
            }
        }
    }

    /**
     * Binds a loaded Google native ad into the given layout and shows it. The layout must inflate
     * to a NativeAdView containing a MediaView media_view, a primary and a body view, a Button cta
     * and an ImageView icon. A missing or mistyped view throws, the catch reports onAdShowFailed,
     * and the container is left untouched because it only changes after binding finishes. In modes
     * 0 and 2 a null container ends the call with no callback. Provider 1 delegates with no
     * shimmer and theme 2.
     */
    fun populateNativeAdViewFullAdmob(
        context: Context?,
        nativeAd: LoadedAd,
        layoutResId: Int,
        adContainer: FrameLayout?,
        adListener: AdListener
    ) {
        if (isPremiumUser()) {
            AdErrorReporter.notifyShowFailure("User has Premium", adListener)
            return
        }
        if (context == null) {
            AdErrorReporter.notifyShowFailure("Context is null", adListener)
            return
        }

        val nativeAdUnit = nativeAd.ad

        when (mediaProvider) {
            1 -> {
                AdLoaderUtils.populateNativeAd(context, nativeAd, layoutResId, adContainer, null, 2, adListener)
            }
            0, 2 -> {
                if (adContainer != null) {
                    try {
                        val maxNativeAdView = nativeAdUnit as NativeAd
                        val adView = LayoutInflater.from(context).inflate(layoutResId, null) as NativeAdView

                        val mediaView = adView.findViewById<View>(R.id.media_view) as MediaView
                        adView.mediaView = mediaView
                        adView.headlineView = adView.findViewById(R.id.primary)
                        adView.bodyView = adView.findViewById(R.id.body)
                        adView.callToActionView = adView.findViewById(R.id.cta)
                        val iconView = adView.findViewById<View>(R.id.icon) as ImageView
                        // Clips the icon to its view's outline, so a shaped background such as
                        // rounded corners also trims the image.
                        iconView.clipToOutline = true
                        adView.iconView = iconView

                        val headline = adView.headlineView as TextView?
                        headline?.let {
                            it.text = maxNativeAdView.headline
                        }

                        mediaView.setMediaContent(maxNativeAdView.mediaContent)

                        // binding data
                        if (maxNativeAdView.body == null) {
                            // A missing body hides its view with INVISIBLE, which keeps the space
                            // so the layout does not shift. A missing icon below uses GONE and
                            // gives up its space.
                            adView.bodyView!!.visibility = View.INVISIBLE
                        } else {
                            adView.bodyView!!.visibility = View.VISIBLE
                            (adView.bodyView as TextView?)?.text = maxNativeAdView.body
                        }

                        if (maxNativeAdView.callToAction == null) {
                            adView.callToActionView!!.visibility = View.INVISIBLE
                        } else {
                            adView.callToActionView!!.visibility = View.VISIBLE
                            (adView.callToActionView as Button?)?.text = maxNativeAdView.callToAction
                        }

                        if (maxNativeAdView.icon == null) {
                            adView.iconView!!.visibility = View.GONE
                        } else {
                            (adView.iconView as ImageView).setImageDrawable(maxNativeAdView.icon?.drawable)
                            adView.iconView!!.visibility = View.VISIBLE
                        }

                        // Registers the asset views assigned above with the ad, so it runs after
                        // every view has been set.
                        adView.setNativeAd(maxNativeAdView)

                        // An ad with no media content makes this non-null assertion throw
                        // NullPointerException. The catch turns it into onAdShowFailed before the
                        // container is touched. Lifecycle callbacks attach only when the
                        // controller reports video.
                        val vc = maxNativeAdView.mediaContent?.videoController!!
                        if (vc.hasVideoContent()) {
                            vc.setVideoLifecycleCallbacks(
                                if (mediaProvider == 2) AdManagerVideoCallbacks() else AdMobVideoCallbacks()
                            )
                        }

                        // The container is made visible and cleared before the new view goes in,
                        // so exactly one ad view remains. onAdLoaded fires only after the view is
                        // attached.
                        adContainer.visibility = View.VISIBLE
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                        adListener.onAdLoaded()

                    } catch (e: Exception) {
                        // Only mode 0 logs the exception, but the listener is told in both modes.
                        if (mediaProvider == 0) {
                            Log.d("AdmobRequest", "populateNativeAdFullViewAdmob: ${e.message}")
                        }

                        adListener.onAdShowFailed(
                            AdError(
                                errorMessage = e.message
                            )
                        )
                    }
                }
            }
            else -> throw Exception("Please set mediaProvider")
        }
    }

    /**
     * The listener is optional here: with premium or a null context and no listener, the call just
     * returns. Modes 0 and 2 both call AppOpenAd.load with a plain AdRequest and differ only in
     * the callback class that receives the ad.
     */
    fun loadAppOpenAd(
        adListener: AdListener?,
        context: Context?,
        adId: String
    ) {
        val user = isPremiumUser()
        if (user) {
            adListener?.let {
                AdErrorReporter.notifyLoadFailure("User has Premium", it)
            }
            return
        }

        context ?: kotlin.run {
            adListener?.let {
                AdErrorReporter.notifyLoadFailure("Context is null", it)
            }
            return
        }

        when (mediaProvider) {
            1 -> {
                // Provider 1 builds a fresh MaxAppOpenAd each call. MultiHandler receives its load
                // events with both listener and ad, and a revenue listener tagged 5 reports
                // earnings.
                val appOpenAd = MaxAppOpenAd(adId, context)
                appOpenAd.setListener(MultiHandler(adListener, appOpenAd))
                appOpenAd.setRevenueListener(AdRevenueListener(context, 5))
                appOpenAd.loadAd()
            }

            0 -> {
                AppOpenAd.load(context, adId, AdRequest.Builder().build(), AppOpenLoadCallback(adListener, context, adId))
            }

            2 -> {
                AppOpenAd.load(context, adId, AdRequest.Builder().build(), AdManagerAppOpenLoadCallback(adListener, context, adId))
            }
            else -> throw Exception("Please set mediaProvider")
        }
    }

    /**
     * Picks a loader by size. Sizes 1, 0 and 4 go to loadAdManagerBanner, while every other size
     * goes to loadBannerAd as a collapsible banner. For example, adsize 3 with ids ["a","b"] and
     * useBackupTwice true loads "b" top-anchored through a BannerRetryListener holding the whole
     * list. With useBackupTwice false it loads only "a", with no retry wrapper. An empty list
     * reports "idList is empty".
     */
    fun loadBanner(context: Context?, adsize: Int, useBackupTwice: Boolean, idList: List<String>, listener: AdListener) {
        val user = isPremiumUser()
        if (user) {
            AdErrorReporter.notifyLoadFailure("User has Premium", listener)
            return
        }

        context ?: kotlin.run {
            AdErrorReporter.notifyLoadFailure("Context is null", listener)
            return
        }

        if (arrayOf(1, 0, 4).toList().contains(adsize)) {
            if (idList.isNotEmpty()) {
                if (useBackupTwice) {
                    if (idList.isEmpty()) {
                        listener.onAdFailed(null)
                    } else {
                        val adId = idList.last()
                        // The retry listener is given the caller's listener, the full id list,
                        // this controller, the context and the size. Its trailing flag is 0 on
                        // this path and 1 on the collapsible path below.
                        loadAdManagerBanner(adsize, BannerRetryListener(listener, idList, this, context, adsize, 0), context, adId)
                    }
                } else {
                    loadAdManagerBanner(adsize, listener, context, idList.first())
                }

            } else {
                AdErrorReporter.notifyLoadFailure("idList is empty", listener)
            }
        } else {
            if (idList.isNotEmpty()) {
                if (useBackupTwice) {
                    if (idList.isEmpty()) {
                        listener.onAdFailed(null)
                    } else {
                        val adId = idList.last()
                        loadBannerAd(adsize, BannerRetryListener(listener, idList, this, context, adsize, 1), context, adId)
                    }
                } else {
                    loadBannerAd(adsize, listener, context, idList.first())
                }
            } else {
                AdErrorReporter.notifyLoadFailure("idList is empty", listener)
            }
        }
    }

    /**
     * Size 2 picks the full native request and every other size the simple one. With
     * useBackupTwice the last id is loaded through a NativeRetryListener holding the full list,
     * flagged 1 for full and 0 for simple. Otherwise only the first id is tried. An empty list
     * fails before any request.
     */
    fun loadNative(context: Context?, adsize: Int, useBackupTwice: Boolean, idList: List<String>, listener: AdListener) {
        val user = isPremiumUser()
        if (user) {
            AdErrorReporter.notifyLoadFailure("User has Premium", listener)
            return
        }

        context ?: kotlin.run {
            AdErrorReporter.notifyLoadFailure("Context is null", listener)
            return
        }

        if (idList.isEmpty()) {
            AdErrorReporter.notifyLoadFailure("idList is empty", listener)
            return
        } else {
            when (adsize) {
                2 -> {
                    if (useBackupTwice) {
                        val adId = idList.last()
                        loadNativeAdFull(NativeRetryListener(listener, idList, this, context, useBackupTwice, 1), context, adId)
                    } else {
                        loadNativeAdFull(listener, context, idList.first())
                    }
                }
                else -> {
                    if (useBackupTwice) {
                        val adId = idList.last()
                        loadNativeAdSimple(NativeRetryListener(listener, idList, this, context, useBackupTwice, 0), context, adId)
                    } else {
                        loadNativeAdSimple(listener, context, idList.first())
                    }
                }
            }
        }
    }


    /**
     * Same id-selection rule as loadBanner and loadNative. With useBackupTwice the last id loads
     * through an InterstitialRetryListener holding the list; otherwise the first id loads
     * directly. An empty list reports "idList Interstitial is empty".
     */
    fun loadInterstitial(context: Context?,  useBackupTwice: Boolean, idList: List<String>, listener: AdListener) {
        val user = isPremiumUser()
        if (user) {
            AdErrorReporter.notifyLoadFailure("User has Premium", listener)
            return
        }

        context ?: kotlin.run {
            AdErrorReporter.notifyLoadFailure("Context is null", listener)
            return
        }

        if (idList.isEmpty()) {
            AdErrorReporter.notifyLoadFailure("idList Interstitial is empty", listener)
            return
        } else {
            if (useBackupTwice) {
                val adId = idList.last()
                loadInterstitialAd(InterstitialRetryListener(listener, idList, this, context, 0), context, adId)
            } else {
                loadInterstitialAd(listener, context, idList.first())
            }
        }
    }

    /**
     * Actions 0 and 2 show an interstitial, and 1 and 3 show an app-open ad. Any other action does
     * nothing and calls no listener. Premium and activity are checked here and again inside the
     * called method.
     */
    fun showAd(activity: Activity?, interstitialAd: LoadedAd?, action: Int, listener: AdListener?) {

        val user = isPremiumUser()
        if (user) {
            listener?.let {
                AdErrorReporter.notifyShowFailure("User has Premium", it)
            }
            return
        }

        activity ?: kotlin.run {
            listener?.let {
                AdErrorReporter.notifyShowFailure("Context is null", it)
            }
            return
        }

        when (action) {
            0 -> showInterstitialAd(activity, interstitialAd, listener)
            1 -> showAppOpenAd(activity, interstitialAd, listener)
            2 -> showInterstitialAd(activity, interstitialAd, listener)
            3 -> showAppOpenAd(activity, interstitialAd, listener)
        }


    }

    /**
     * Checks run in a fixed order: premium, then a null ad, then a null activity. Each stops with
     * notifyShowFailure when a listener exists. interstitialAd.ad must hold the class used by the
     * current mode, or the cast throws ClassCastException to the caller.
     */
    fun showInterstitialAd(activity: Activity?, interstitialAd: LoadedAd?, listener: AdListener?) {
        val user = isPremiumUser()
        if (user) {
            listener?.let {
                AdErrorReporter.notifyShowFailure("User has Premium", it)
            }
            return
        }

        interstitialAd ?: kotlin.run {
            listener?.let {
                AdErrorReporter.notifyShowFailure("InterstitialAd is null", it)
            }
            return
        }

        activity ?: kotlin.run {
            listener?.let {
                AdErrorReporter.notifyShowFailure("Context is null", it)
            }
            return
        }

        when (mediaProvider) {
            // The full-screen callback is set before show, so the first display event already
            // reaches it. The code passed is 3 for the Ad Manager interstitial and 1 for the
            // mode-0 interstitial below.
            2 -> {
                (interstitialAd.ad as AdManagerInterstitialAd).let { ad ->
                    ad.setImmersiveMode(true)
                    ad.fullScreenContentCallback = FullScreenAdCallback(listener, 3)

                    ad.show(activity)
                }

            }

            0 -> {
                (interstitialAd.ad as InterstitialAd).let { ad ->
                    ad.setImmersiveMode(true)
                    ad.fullScreenContentCallback = FullScreenAdCallback(listener, 1)
                    ad.show(activity)
                }
            }

            // The MAX listener is replaced with a bridge around the listener passed to this call,
            // taking over from the one set at load time.
            1 -> {
                (interstitialAd.ad as MaxInterstitialAd).let { ad ->
                    ad.setListener(MaxInterstitialShowListener(listener, ad))

                    // A Max ad that is not ready is not shown; the listener hears a show failure.
                    if (ad.isReady) {
                        ad.showAd(activity)
                    } else {
                        listener?.let {
                            AdErrorReporter.notifyShowFailure("InterstitialAd is not ready", it)
                        }
                    }
                }
            }
            else -> throw Exception("Please set mediaProvider")
        }
    }

    /**
     * Uses the same check order as showInterstitialAd. Modes 2 and 0 both expect an AppOpenAd and
     * differ only in the callback code, 2 or 0, so a loaded ad from either works under both.
     */
    fun showAppOpenAd(activity: Activity?, interstitialAd: LoadedAd?, listener: AdListener?){
        val user = isPremiumUser()
        if (user) {
            listener?.let {
                AdErrorReporter.notifyShowFailure("User has Premium", it)
            }
            return
        }

        interstitialAd ?: kotlin.run {
            listener?.let {
                AdErrorReporter.notifyShowFailure("AppOpenAd is null", it)
            }
            return
        }

        activity ?: kotlin.run {
            listener?.let {
                AdErrorReporter.notifyShowFailure("Context is null", it)
            }
            return
        }

        when (mediaProvider) {
            2 -> {
                (interstitialAd.ad as AppOpenAd).let { ad ->
                    ad.setImmersiveMode(true)
                    ad.fullScreenContentCallback = FullScreenAdCallback(listener, 2)
                    ad.show(activity)
                }
            }
            0 -> {
                (interstitialAd.ad as AppOpenAd).let { ad ->
                    ad.setImmersiveMode(true)
                    ad.fullScreenContentCallback = FullScreenAdCallback(listener,  0)
                    ad.show(activity)
                }
            }
            // Provider 1 uses a bridge of kind 22, against 23 for the interstitial.
            // MaxAppOpenAd.showAd needs no activity argument.
            1 -> {
                (interstitialAd.ad as MaxAppOpenAd).let { ad ->

                    ad.setListener(ShowListenerBridge(22, listener, ad))

                    // As with the interstitial, a Max app-open ad that is not ready is not shown;
                    // the listener hears a show failure.
                    if (ad.isReady) {
                        ad.showAd()
                    } else {
                        listener?.let {
                            AdErrorReporter.notifyShowFailure("AppOpenAd is not ready", it)
                        }
                    }
                }
            }
            else -> throw Exception("Please set mediaProvider")
        }
    }

    /**
     * Always returns false, so a selection is never consumed here.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val callback = (target as Toolbar).Q
        return false
    }

    /**
     * getStatSize gives -1 when the descriptor is not a file. In that case it is closed before the
     * throw, so it is not left open. On success, ownership passes to the AutoCloseInputStream,
     * which closes the descriptor when it is closed.
     */
    @Throws(IOException::class)
    override fun b(): FileChannel {
        val descriptor = target as ParcelFileDescriptor
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    /**
     * Removes only the callbacks posted with this menu as their token, which cancels a delayed
     * runnable queued by onItemHoverEnter for the same menu.
     */
    override fun onItemHoverExit(menu: MenuModel, item: MenuItemModel) {
        (target as CascadingMenu).subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Treats "1" and any case of "true" as true. Null, "0", "yes" and every other string are
     * false.
     */
    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    // Reads the closed caption formats out of the descriptor bytes (tag 134)
    fun readCaptionFormats(info: MultiHandler): List<*> {
        // When no descriptor with tag 134 is present, the FixedList held in target is returned as
        // is. Each tag-134 descriptor replaces the result with a fresh list, so when several
        // appear the last one wins.
        val reader = ByteReader(info.primary as ByteArray)
        var formats: List<*> = target as FixedList<*>
        while (reader.bytesLeft() > 0) {
            val descriptorTag = reader.readUnsignedByte()
            val descriptorLength = reader.readUnsignedByte()
            // The next position is fixed from the declared length before the body is read, so the
            // setPosition below always lands on the next header. Descriptors with other tags are
            // skipped whole.
            val nextDescriptorPosition = reader.position + descriptorLength
            if (descriptorTag == 134) {
                val list = ArrayList<Any>()
                formats = list
                // Only the low five bits count services, so a byte of 0xE2 gives 2 and at most 31
                // are read.
                val serviceCount = reader.readUnsignedByte() and 0x1f
                for (index in 0 until serviceCount) {
                    // Each service consumes six bytes: a three-byte language, a flags byte, one
                    // more byte and one skipped byte.
                    val language = reader.readString(3, Encodings.DEFAULT_CHARSET)
                    val serviceFlags = reader.readUnsignedByte()
                    // The top bit of the flags picks CEA-708, and the channel comes from the low
                    // six bits, so 0x85 gives channel 5. Without that bit it is CEA-608 with
                    // channel fixed at 1.
                    val isDigital = (serviceFlags and 0x80) != 0
                    val channel: Int
                    val mimeType: String
                    if (isDigital) {
                        channel = serviceFlags and 0x3f
                        mimeType = "application/cea-708"
                    } else {
                        mimeType = "application/cea-608"
                        channel = 1
                    }
                    val flagsByte = reader.readUnsignedByte().toByte()
                    reader.skipBytes(1)
                    // A CEA-708 entry gets one-byte initialization data: [1] when bit 0x40 of the
                    // following byte is set, otherwise [0]. CEA-608 entries get null.
                    val initializationData = if (isDigital) {
                        Collections.singletonList(if ((flagsByte.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0))
                    } else {
                        null
                    }
                    val builder = FormatBuilder()
                    builder.sampleMimeType = mimeType
                    builder.language = language
                    builder.accessibilityChannel = channel
                    builder.initializationData = initializationData
                    list.add(MediaFormat(builder))
                }
            }
            reader.setPosition(nextDescriptorPosition)
        }
        return formats
    }

    /**
     * A null target throws IllegalStateException naming the property, for example "Property player
     * should be initialized before get." Any non-VideoPlayer target throws ClassCastException
     * instead.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        val player = target as VideoPlayer?
            ?: throw IllegalStateException("Property " + property.name + " should be initialized before get.")
        return player
    }

    /**
     * A missing or empty value returns null without logging. "42" gives 42, while "12a" logs a
     * warning with the shortened key and returns null.
     */
    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + userFriendlyKey(key) + "(" + value + ") into an int")
                return null
            }
        }
        return null
    }

    /**
     * The toolbar's listed entries are told of the mode change only when there is no presenter or
     * its overflow menu is not showing. The toolbar's callback, when set, is told in every case.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = target as Toolbar
        val presenter = toolbar.b.v
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            for (provider in toolbar.I.b as CopyOnWriteArrayList<*>) {
                (provider as Y_2).a.t(menu)
            }
        }
        val callback = toolbar.Q
        callback?.onMenuModeChange(menu)
    }

    /**
     * A missing or empty value returns null silently, while malformed JSON logs a warning and
     * returns null. getLightSettings, getLocalizationArgs and getVibrateTimings all treat null as
     * "not set".
     */
    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + userFriendlyKey(key) + ": " + value + ", falling back to default")
                return null
            }
        }
        return null
    }

    /**
     * Needs exactly three entries: a color string and two ints. For example ["#FF0000", 100, 200]
     * gives [-65536, 100, 200]. A wrong length, an unparsable color or a rejected color logs the
     * array and returns null.
     */
    fun getLightSettings(): IntArray? {
        val array = getJSONArray("gcm.n.light_settings") ?: return null
        val settings = IntArray(3)
        try {
            if (array.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val parseColor = Color.parseColor(array.optString(0))
            // A parsed color equal to -16777216 is rejected through the same
            // IllegalArgumentException path as an unparsable color string.
            if (parseColor == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            settings[0] = parseColor
            // optInt yields 0 for a missing or non-numeric entry, so those slots become 0 rather
            // than failing.
            settings[1] = array.optInt(1)
            settings[2] = array.optInt(2)
            return settings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings")
        } catch (e: IllegalArgumentException) {
            Log.w("NotificationParams",
                "LightSettings is invalid: " + array + ". " + e.message + ". Skipping setting LightSettings")
        }
        return null
    }

    /**
     * Reads key plus "_loc_args", so "gcm.n.body" looks up "gcm.n.body_loc_args". An array such as
     * ["3","x"] becomes a two-element string array for use as format varargs. A missing key gives
     * null.
     */
    fun getLocalizationArgs(key: String): Array<out Any?>? {
        val array = getJSONArray(key + "_loc_args") ?: return null
        val length = array.length()
        val args = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            args[i] = array.optString(i)
        }
        return args
    }

    /**
     * Clears every pending hover callback, then finds the hovered menu among the showing menus. If
     * the menu is not showing, nothing is posted. Otherwise the entry after it, or null when it is
     * last, goes into an a0_2 runnable.
     */
    override fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel) {
        val popup = target as CascadingMenu
        val handler = popup.subMenuHoverHandler
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as CascadingMenuEntry).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextEntry = if (index < showingMenus.size) showingMenus[index] as CascadingMenuEntry else null
        val runnable = a0_2(this, nextEntry, item, menu, 3)
        // The runnable runs 200 ms after the hover. Posting it with the menu as token lets
        // onItemHoverExit cancel exactly this runnable if the pointer leaves first.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.subMenuHoverHandler.postAtTime(runnable, menu, uptime)
    }

    /**
     * Looks up the key with "_loc_key" appended, going through getString so the long-prefix
     * fallback applies too.
     */
    fun getLocalizationResourceForKey(key: String): String? {
        return getString(key + "_loc_key")
    }

    /**
     * Reads "gcm.n.event_time" as a long, so "12345" gives 12345. A missing or empty value gives
     * null, and a non-number logs a warning and gives null.
     */
    fun getEventTime(): Long? {
        val value = getString("gcm.n.event_time")
        if (!TextUtils.isEmpty(value)) {
            try {
                return java.lang.Long.parseLong(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams",
                    "Couldn't parse value of " + userFriendlyKey("gcm.n.event_time") + "(" + value + ") into a long")
                return null
            }
        }
        return null
    }

    /**
     * The RewardItem is ignored. Kind 7 tells the RewardedAdSession's listener and every other
     * kind tells the RewardedAdPresenter's listener, so target must hold the matching type.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        when (kind) {
            7 -> (target as RewardedAdSession).listener.onUserEarnedReward()
            else -> (target as RewardedAdPresenter).listener.onUserEarnedReward()
        }
    }

    /**
     * A literal value under the key wins. Otherwise the "_loc_key" resource name is resolved in
     * packageName's string resources. An identifier of 0 means not found: it logs and returns
     * null. Found strings are formatted with the "_loc_args" values when present.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val resourceKey = getLocalizationResourceForKey(key)
        val empty = TextUtils.isEmpty(resourceKey)
        var result: String? = null
        if (!empty) {
            val identifier = resources.getIdentifier(resourceKey, "string", packageName)
            if (identifier == 0) {
                Log.w("NotificationParams",
                    userFriendlyKey(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            } else {
                val args = getLocalizationArgs(key)
                if (args == null) {
                    result = resources.getString(identifier)
                } else {
                    try {
                        // The args are spread as varargs. A format needing more arguments than
                        // were given throws MissingFormatArgumentException, which is logged, and
                        // the result stays null.
                        result = resources.getString(identifier, *args)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w("NotificationParams",
                            "Missing format argument for " + userFriendlyKey(key) + ": " + Arrays.toString(args)
                                + " Default value will be used.", e)
                    }
                }
            }
        }
        return result
    }

    /**
     * A "gcm.n." key missing from the bundle falls back to its "gcm.notification." form when that
     * is present. For example "gcm.n.title" reads "gcm.notification.title". If neither is present,
     * the original key is read and gives null.
     */
    fun getString(key: String): String? {
        var lookupKey = key
        val bundle: BaseBundle = target as Bundle
        if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            val alternateKey = if (!lookupKey.startsWith("gcm.n.")) {
                lookupKey
            } else {
                lookupKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(alternateKey)) {
                lookupKey = alternateKey
            }
        }
        return bundle.getString(lookupKey)
    }

    /**
     * Needs at least two entries. [0, 200, 100] gives a three-element LongArray, while an empty or
     * one-element array logs and returns null. optLong turns a non-numeric entry into 0.
     */
    fun getVibrateTimings(): LongArray? {
        val array = getJSONArray("gcm.n.vibrate_timings") ?: return null
        try {
            if (array.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = array.length()
            val timings = LongArray(length)
            for (i in 0 until length) {
                timings[i] = array.optLong(i)
            }
            return timings
        } catch (e: JSONException) {
            Log.w("NotificationParams",
                "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.")
            return null
        } catch (e: NumberFormatException) {
            Log.w("NotificationParams",
                "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings.")
            return null
        }
    }

    /**
     * Stores the delegate's value, and any value that is not a VideoPlayer throws
     * ClassCastException.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any) {
        target = value as VideoPlayer
    }

    /**
     * Only kind 1 describes the delegate, as "NotNullProperty(value=...)" or
     * "NotNullProperty(value not initialized yet)". Every other kind uses the default Object form.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> {
                val player = target as VideoPlayer?
                "NotNullProperty(" + (if (player != null) "value=$player" else "value not initialized yet") + ")"
            }
            else -> super.toString()
        }
    }

    // Copy of the data that keeps only the analytics keys and "from"
    fun analyticsExtras(): Bundle {
        // Keys are read from the original bundle while being removed from the copy, so the set
        // being iterated is never changed. For example {"google.c.a.c_id", "from", "gcm.n.title"}
        // keeps the first two.
        val data = target as Bundle
        val bundle = Bundle(data)
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * Puts an already loaded banner view into the container and reports onAdLoaded. bannerUnit
     * must be the view class of the current mode. A wrong class throws ClassCastException, which
     * the catch turns into onAdShowFailed. A null container is allowed: the listener still hears
     * onAdLoaded and the shimmer is still hidden.
     */
    fun populateBannerAd(
        context: Context?,
        adBanner: LoadedAd,
        adContainer: FrameLayout?,
        adShimmerLayout: ShimmerFrameLayout?,
        adListener: AdListener
    ) {
        if (isPremiumUser()) {
            AdErrorReporter.notifyShowFailure("User has Premium", adListener)
            return
        }
        if (context == null) {
            AdErrorReporter.notifyShowFailure("Context is null", adListener)
            return
        }

        val bannerUnit = adBanner.ad
        when (mediaProvider) {
            0 -> {
                try {
                    val adView = bannerUnit as AdView
                    adContainer?.setBackgroundColor(Color.WHITE)
                    // Old banners are destroyed and cleared only when the container holds two or
                    // more children. A container with one child keeps it, and the new view is
                    // added next to it.
                    if (adContainer != null && adContainer.childCount >= 2) {
                        val childCount = adContainer.childCount
                        for (index in 0 until childCount) {
                            (adContainer.getChildAt(index) as? AdView)?.destroy()
                        }
                        adContainer.removeAllViews()
                    }
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    adContainer?.addView(adView)
                    adListener.onAdLoaded()
                    // The shimmer is hidden only after onAdLoaded, and only when one was passed.
                    adShimmerLayout?.visibility = View.GONE
                } catch (e: Exception) {
                    adListener.onAdShowFailed(AdError(errorMessage = e.message))
                }
            }
            // Same steps as mode 0, destroying old MaxAdView children and adding the MAX view.
            1 -> {
                try {
                    val adView = bannerUnit as MaxAdView
                    adContainer?.setBackgroundColor(Color.WHITE)
                    if (adContainer != null && adContainer.childCount >= 2) {
                        val childCount = adContainer.childCount
                        for (index in 0 until childCount) {
                            (adContainer.getChildAt(index) as? MaxAdView)?.destroy()
                        }
                        adContainer.removeAllViews()
                    }
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    adContainer?.addView(adView)
                    adListener.onAdLoaded()
                    adShimmerLayout?.visibility = View.GONE
                } catch (e: Exception) {
                    adListener.onAdShowFailed(AdError(errorMessage = e.message))
                }
            }
            // Same steps as mode 0, using AdManagerAdView for both the cast and the cleanup.
            2 -> {
                try {
                    val adView = bannerUnit as AdManagerAdView
                    adContainer?.setBackgroundColor(Color.WHITE)
                    if (adContainer != null && adContainer.childCount >= 2) {
                        val childCount = adContainer.childCount
                        for (index in 0 until childCount) {
                            (adContainer.getChildAt(index) as? AdManagerAdView)?.destroy()
                        }
                        adContainer.removeAllViews()
                    }
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    adContainer?.addView(adView)
                    adListener.onAdLoaded()
                    adShimmerLayout?.visibility = View.GONE
                } catch (e: Exception) {
                    adListener.onAdShowFailed(AdError(errorMessage = e.message))
                }
            }
            else -> throw Exception("Please set mediaProvider")
        }
    }

    /**
     * Binds a loaded Google native ad with optional price, rating and advertiser views. Provider 1
     * delegates everything, theme included, to AdLoaderUtils. In modes 0 and 2 it needs both
     * shimmer and container: if either is null it returns with no callback.
     */
    fun populateNativeAdView(context: Activity?, nativeAd: LoadedAd, layoutResId: Int, adContainer: FrameLayout?, adShimmerLayout: ShimmerFrameLayout?, ad_tag_theme: Int, adListener: AdListener) {
        val user = isPremiumUser()
        if (user) {
            AdErrorReporter.notifyShowFailure("User has Premium", adListener)
            return
        }
        context ?: run {
            AdErrorReporter.notifyShowFailure("Context is null", adListener)
            return
        }
        when (mediaProvider) {
            1 -> {
                AdLoaderUtils.populateNativeAd(context, nativeAd, layoutResId, adContainer, adShimmerLayout, ad_tag_theme, adListener)
            }
            0, 2 -> {
                val nativeAdUnit = nativeAd.ad
                if (adShimmerLayout != null && adContainer != null) {
                    try {
                        val maxNativeAdView = nativeAdUnit as NativeAd
                        val adView = LayoutInflater.from(context).inflate(layoutResId, null) as NativeAdView

                        // Every asset view except the headline may be missing from the layout. The
                        // headline is cast to a non-null TextView, so a layout without primary
                        // throws, and the catch turns that into onAdShowFailed.
                        val mediaView: MediaView? = adView.findViewById(R.id.media_view)
                        adView.mediaView = mediaView
                        adView.headlineView = adView.findViewById(R.id.primary)
                        adView.bodyView = adView.findViewById(R.id.body)
                        adView.callToActionView = adView.findViewById(R.id.cta)
                        adView.iconView = adView.findViewById(R.id.icon)
                        adView.priceView = adView.findViewById(R.id.price)
                        adView.starRatingView = adView.findViewById(R.id.rating_bar)
                        adView.advertiserView = adView.findViewById(R.id.secondary)

                        // Theme 1 attaches a NativeAdClickListener to ad_notification_view,
                        // flagged 1 under mode 2 and 0 otherwise. A layout without that view
                        // throws there.
                        if (ad_tag_theme == 1) {
                            val iconAdChoice = adView.findViewById<ImageView>(R.id.ad_notification_view)
                            iconAdChoice.setOnClickListener(NativeAdClickListener(adView, if (mediaProvider == 2) 1 else 0))
                        }

                        (adView.headlineView as TextView).text = maxNativeAdView.headline


                        val mediaContent = maxNativeAdView.mediaContent
                        if (mediaContent != null) {
                            adView.mediaView?.setMediaContent(mediaContent)
                        }

                        // binding data
                        maxNativeAdView.body?.let {
                            // The let block ends in an assignment and so yields Unit, never null,
                            // which means the elvis branch runs only when the asset itself is
                            // null. That branch hides the view with INVISIBLE; the icon uses GONE.
                            adView.bodyView?.visibility = View.VISIBLE
                            (adView.bodyView as TextView?)?.text = it
                        } ?: adView.bodyView?.let {
                            it.visibility = View.INVISIBLE
                        }

                        maxNativeAdView.callToAction?.let {
                            adView.callToActionView?.visibility = View.VISIBLE
                            (adView.callToActionView as TextView?)?.text = it
                        } ?: adView.callToActionView?.let {
                            it.visibility = View.INVISIBLE
                        }


                        maxNativeAdView.icon?.let {
                            adView.iconView?.visibility = View.VISIBLE
                            (adView.iconView as ImageView?)?.setImageDrawable(it.drawable)
                        } ?: adView.iconView?.let {
                            it.visibility = View.GONE
                        }


                        maxNativeAdView.price?.let {
                            adView.priceView?.visibility = View.VISIBLE
                            (adView.priceView as TextView?)?.text = it
                        } ?: adView.priceView?.let {
                            it.visibility = View.INVISIBLE
                        }


                        // The star rating arrives as a Double and is narrowed to the Float a
                        // RatingBar takes.
                        maxNativeAdView.starRating?.let { rating ->
                            adView.starRatingView?.visibility = View.VISIBLE
                            (adView.starRatingView as RatingBar?)?.rating = rating.toFloat()
                        } ?: adView.starRatingView?.let {
                            it.visibility = View.INVISIBLE
                        }

                        maxNativeAdView.advertiser?.let {
                            adView.advertiserView?.visibility = View.VISIBLE
                            (adView.advertiserView as TextView?)?.text = it
                        } ?: adView.advertiserView?.let {
                            it.visibility = View.INVISIBLE
                        }

                        // Registers the asset views after all of them are assigned and filled.
                        adView.setNativeAd(maxNativeAdView)

                        val videoContent = maxNativeAdView.mediaContent
                        val vc = videoContent?.videoController
                        // Unlike the full variant, an ad without media content is allowed here:
                        // video callbacks are attached only when a controller exists and video
                        // content is reported.
                        if (vc != null && videoContent.hasVideoContent()) {
                            vc.setVideoLifecycleCallbacks(
                                if (mediaProvider == 2) AdManagerNativeVideoCallbacks() else AdMobNativeVideoCallbacks()
                            )
                        }

                        adContainer.visibility = View.VISIBLE
                        adContainer.removeAllViews()
                        adContainer.addView(adView)
                        // The shimmer is hidden before onAdLoaded here, the reverse of the order
                        // in populateBannerAd.
                        adShimmerLayout.visibility = View.GONE
                        adListener.onAdLoaded()


                    } catch (e: Exception) {
                        adListener.onAdShowFailed(
                            AdError(
                                errorMessage = e.message
                            )
                        )
                    }
                }
            }
            else -> throw Exception("Please set mediaProvider")
        }
    }

    /**
     * Returns the task stored in target, which must be a TaskHolder or the cast throws
     * ClassCastException.
     */
    override fun getTask(): Any? {
        return (target as TaskHolder).task
    }

}
