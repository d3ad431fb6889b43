/*
 * Dispatches on kind to one of three unrelated bodies behind a single two-argument function
 * object, and casts owner to the type each body needs. Kind 0, on a SplashActivity, sets up the
 * resume ad manager from remote config. It then either forwards a pending notification payload to
 * NotificationActivity, or wires the banner, fills the onboarding flow's ad units and intro pages,
 * preloads language and intro ads, and launches the splash ad load. Kind 1 marks a
 * DownloadFragment as started and launches its download for a Uri. Any other kind checks one flow
 * emission context element against the collector's context and returns an updated count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.handlers

import com.milerio.animal.aimix.R
import settings.AdSettings
import adconfig.AdUnitIds
import com.tellarex.ads.control.adstorage.AdsStorage
import app.ads2.AdController2
import ads.banner.BannerAdConfig
import ads.banner.BannerAdManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.VideoPlayerBinding
import app.ads.AdEventTask as AdFlowCallback
import app.ads.ResumeAdManager
import com.milerio.animal.aimix.ui.activities.NotificationActivity
import com.milerio.animal.aimix.ui.activities.SplashActivity
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.tellarex.umaxfoa.models.IntroItem
import app.evolution.DownloadStartCoroutine as SaveDownloadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import onboarding.IntroPreloadTask
import onboarding.OnboardingFlow
import config.IntroRepository as IntroPages
import onboardingads.LanguageAdUnits
import onboardingads.SplashAdUnits
import onboardingsettings.OnboardingSettings
import app.common.Presenter as RemoteConfigStore
import ads.interstitial.flow.InterstitialAdParams as SplashAdConfig
import ads.interstitial.flow.AdLoadCoroutine as SplashAdLoadTask
import ads.interstitial.flow.ActivityAdHost as SplashAdLoader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * owner and kind are fixed at construction. Any kind other than 0 or 1 takes the context-check
 * branch, which requires owner to be a SafeCollector. The opt-in and file-level suppression allow
 * that branch to read internal coroutine members.
 */
@OptIn(InternalCoroutinesApi::class)
class SplashLambda(private val owner: Any, private val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Each branch casts its arguments first, so a wrong owner or argument type throws
     * ClassCastException before any side effect. Branches 0 and 1 return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // p1 and p2 are only type-checked here; this branch never uses their values.
            p1 as Boolean
            p2 as String
            val activity = owner as SplashActivity
            // Creates the shared remote-config holder, with argument 8, only if none exists yet,
            // before provider_ads is read.
            if (RemoteConfigStore.instance == null) {
                RemoteConfigStore.instance = RemoteConfigStore(8)
            }
            val providerAds = RemoteConfigStore.instance?.getInt("provider_ads")
            AtomicBoolean(false)
            // If the lookup yields null, mediaProvider falls back to 0.
            AdController2.mediaProvider = providerAds ?: 0
            val appOpenManager = ResumeAdManager.getInstance()
            // SplashActivity is put in excludedClasses before initialize runs with the first
            // app-open id; first() throws if appOpenIds is empty.
            appOpenManager.excludedClasses = listOf(SplashActivity::class.java)
            appOpenManager.initialize(AdUnitIds.appOpenIds.first(), activity.application)
            if (RemoteConfigStore.instance == null) {
                RemoteConfigStore.instance = RemoteConfigStore(8)
            }
            val config = RemoteConfigStore.instance
            // Resume ads stay suppressed unless a config exists and App_open_resume is true, so a
            // null config also suppresses them.
            ResumeAdManager.getInstance().suppressed = !(config != null && config.getBoolean("App_open_resume"))
            // A non-empty extraData goes straight to NotificationActivity, with the payload nested
            // in a Bundle under data_notification. The splash then finishes, so none of the
            // banner, onboarding or splash ad setup below runs.
            if (activity.extraData != "") {
                val bundle = Bundle()
                bundle.putString("data_notification", activity.extraData)
                val intent = Intent(activity, NotificationActivity::class.java)
                intent.putExtra("data_notification", bundle)
                activity.startActivity(intent)
                activity.finish()
            } else {
                val storage = AdsStorage.instance
                val bannerConfig = BannerAdConfig(type = AdSettings.bannerStyle, idListWaterfall = AdUnitIds.bannerIds, waterfall = AdSettings.bannerAutoReload)
                val bannerManager = BannerAdManager(activity, activity, bannerConfig)
                val bannerOwner = bannerManager.lifecycleOwner
                val bannerContainer = (activity.getBinding() as VideoPlayerBinding).bottomFrame
                // runCatching swallows any failure while the container is wired. A failed setter
                // or lifecycle read leaves the banner views visible, and setup carries on.
                runCatching {
                    bannerManager.adLayout = bannerContainer
                    // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED,
                    // RESUMED, so the range check below rules out only an owner that is not yet
                    // initialized or already destroyed.
                    val state = bannerOwner.lifecycle.currentState
                    // hide the banner views while the screen is active and no banner can be shown
                    if (state >= Lifecycle.State.CREATED && state <= Lifecycle.State.RESUMED && !bannerManager.canShow()) {
                        bannerContainer.visibility = View.GONE
                        bannerManager.shimmerLayout?.visibility = View.GONE
                    }
                }
                // This cast sits outside runCatching, so it throws if the include's root is not a
                // ShimmerFrameLayout.
                val shimmer = (activity.getBinding() as VideoPlayerBinding).controlsBinding.root as ShimmerFrameLayout
                // Same guarded pattern for the shimmer: it is hidden only when the owner is
                // between CREATED and RESUMED and canShow() returns false.
                runCatching {
                    bannerManager.shimmerLayout = shimmer
                    val state = bannerOwner.lifecycle.currentState
                    if (state >= Lifecycle.State.CREATED && state <= Lifecycle.State.RESUMED && !bannerManager.canShow()) {
                        shimmer.visibility = View.GONE
                    }
                }
                // This runs after adLayout and shimmerLayout are assigned, so the manager already
                // holds both views when showBanner is called.
                storage.showBanner(bannerManager)
                val flow = OnboardingFlow
                // These three lists are later read back through primaryIds, secondaryIds and
                // extraIds when the splash ids are chosen.
                val splashAds = SplashAdUnits(AdUnitIds.splashAdIds, AdUnitIds.splashAltAdIds, AdUnitIds.splashBackupAdIds)
                val firstLanguageIds = AdUnitIds.languageNativeIds
                // Both layout choices switch on languageNativeType, and each case passes two
                // layouts to AdSettings.selectLayout. A type outside 0..4 gives -1. Types 1 to 3
                // use the same pair for both language screens, while types 0 and 4 use different
                // pairs.
                val firstLayout = when (OnboardingSettings.languageNativeType()) {
                    0 -> AdSettings.selectLayout(R.layout.ad_native_46, R.layout.ad_native_55)
                    1 -> AdSettings.selectLayout(R.layout.ad_native_3f, R.layout.ad_native_4d)
                    2 -> AdSettings.selectLayout(R.layout.ad_native_3c, R.layout.ad_native_4e)
                    3 -> AdSettings.selectLayout(R.layout.ad_native_4b, R.layout.ad_native_59)
                    4 -> AdSettings.selectLayout(R.layout.ad_native_42, R.layout.ad_native_51)
                    else -> -1
                }
                val secondLanguageIds = AdUnitIds.languageSecondNativeIds
                val secondLayout = when (OnboardingSettings.languageNativeType()) {
                    0 -> AdSettings.selectLayout(R.layout.ad_native_45, R.layout.ad_native_56)
                    1 -> AdSettings.selectLayout(R.layout.ad_native_3f, R.layout.ad_native_4d)
                    2 -> AdSettings.selectLayout(R.layout.ad_native_3c, R.layout.ad_native_4e)
                    3 -> AdSettings.selectLayout(R.layout.ad_native_4b, R.layout.ad_native_59)
                    4 -> AdSettings.selectLayout(R.layout.ad_native_41, R.layout.ad_native_52)
                    else -> -1
                }
                // LanguageAdUnits bundles both id lists and both layouts; a -1 layout passes
                // through unchanged.
                val languageAds = LanguageAdUnits(firstLanguageIds, secondLanguageIds, firstLayout, secondLayout)
                val firstTitle = activity.getString(R.string.intro_title_1)
                val firstType = AdSettings.introNativeType()
                // Content pages have a title, an image, introNativeIds, a layout and type from
                // introNativeType, and a last argument of 4. introNativeType() is called
                // separately for the type and for the layout.
                val firstPage = IntroItem(firstTitle, R.drawable.img_intro_1, AdUnitIds.introNativeIds,
                    AdSettings.introLayoutFor(AdSettings.introNativeType()), firstType, 4)
                // Ad-only pages have no title or image, a fixed layout, type 2 and a last argument
                // of 7.
                val firstAdPage = IntroItem(null, null, AdUnitIds.introNativeIds, R.layout.ad_native_3b, 2, 7)
                val secondTitle = activity.getString(R.string.intro_title_2)
                val secondType = AdSettings.introNativeType()
                val secondPage = IntroItem(secondTitle, R.drawable.img_intro_2, AdUnitIds.introNativeIds,
                    AdSettings.introLayoutFor(AdSettings.introNativeType()), secondType, 4)
                val secondAdPage = IntroItem(null, null, AdUnitIds.introNativeIds, R.layout.ad_native_3b, 2, 7)
                val thirdTitle = activity.getString(R.string.intro_title_3)
                val thirdType = AdSettings.introNativeType()
                val thirdIds = AdUnitIds.introNativeIds
                val thirdLayout = AdSettings.introLayoutFor(AdSettings.introNativeType())
                // The pages run content, ad, content, ad, content, which gives five items with the
                // ad pages between the titled ones.
                val pages = listOf(firstPage, firstAdPage, secondPage, secondAdPage,
                    IntroItem(thirdTitle, R.drawable.img_intro_3, thirdIds, thirdLayout, thirdType, 4))
                val introPages = IntroPages(pages)
                // The flow fields are assigned before the preload checks below, which read them
                // back from the flow.
                flow.splashAds = splashAds
                flow.languageAds = languageAds
                flow.introPages = introPages
                // SplashResultHandler with mode 1 is stored as the flow's completion callback.
                flow.onFinished = SplashResultHandler(activity, 1)
                // Language ads are preloaded twice, tagged Language1 and Language2, only when the
                // language screen is enabled. A null id list falls back to an empty one.
                if (OnboardingSettings.isLanguageEnabled() && flow.languageAds != null) {
                    val firstStorage = AdsStorage.instance
                    val firstIds = flow.languageAds?.firstIds ?: emptyList()
                    firstStorage.preloadNativeOrBanner(activity, firstIds, OnboardingSettings.languageNativeType(), emptyList(),
                        OnboardingSettings.languageAdInterval, OnboardingSettings.languageAdFlag, "Language1", "Language_type")
                    val secondStorage = AdsStorage.instance
                    val secondIds = flow.languageAds?.secondIds ?: emptyList()
                    secondStorage.preloadNativeOrBanner(activity, secondIds, OnboardingSettings.languageNativeType(), emptyList(),
                        OnboardingSettings.languageAdInterval, OnboardingSettings.languageAdFlag, "Language2", "Language_type")
                }
                if (OnboardingSettings.isIntroEnabled() && flow.introPages != null) {
                    // MainScope() creates a standalone scope, so this intro preload is not tied to
                    // the activity's lifecycle.
                    MainScope().launch(Dispatchers.Main) { IntroPreloadTask(activity).invoke() }
                }
                // Splash type 0 or 2 selects primaryIds, and any other type, such as 1 or 3,
                // selects secondaryIds. A null splashAds gives an empty list.
                val splashIds: List<String> = if (OnboardingSettings.splashAdType() != 0 && OnboardingSettings.splashAdType() != 2) {
                    flow.splashAds?.secondaryIds ?: emptyList()
                } else {
                    flow.splashAds?.primaryIds ?: emptyList()
                }
                // This is true if language preloading is off, the language screen is disabled, or
                // languageAds is null. For example, preloading on with the screen disabled still
                // gives true.
                val noLanguageAds = !OnboardingSettings.languagePreloadEnabled || !OnboardingSettings.isLanguageEnabled() || flow.languageAds == null
                val splashType = OnboardingSettings.splashAdType()
                val splashFlag = OnboardingSettings.splashAdFlag
                val extraIds = flow.splashAds?.extraIds ?: emptyList()
                val splashConfig = SplashAdConfig(noLanguageAds, splashFlag, splashIds, extraIds, splashType)
                val splashLoader = SplashAdLoader(activity, activity, splashConfig)
                // The callback is added before the load task launches, so it is already registered
                // for anything the load reports.
                splashLoader.listeners.add(AdFlowCallback(activity))
                flow.splashLoader = splashLoader
                // The load runs in the loader's lifecycleOwner scope, so it is cancelled when that
                // owner is destroyed.
                splashLoader.lifecycleOwner.lifecycleScope.launch { SplashAdLoadTask(splashLoader).run() }
            }
            Unit
        }
        1 -> {
            // Kind 1: p1 must be the Uri to save, and p2 is only type-checked.
            val uri = p1 as Uri
            p2 as String
            val fragment = owner as DownloadFragment
            // The flag is set before the launch, so it is already true while the task runs.
            fragment.downloadStarted = true
            // The task runs on the main dispatcher in the fragment's lifecycleScope, receives the
            // launched coroutine's scope as its argument, and ends if the fragment is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.Main) { SaveDownloadTask(fragment, fragment, uri).invoke(this) }
            Unit
        }
        else -> {
            // flow context check: counts matching context elements and rejects emissions from another coroutine
            val count = p1 as Int
            // p1 is the running count and p2 is one element of the emission context. The element's
            // key finds the matching element, possibly null, in the collector's context.
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement = (owner as SafeCollector<*>).collectContext[key]
            // Job keys get a structural check rather than an identity check, because an emission
            // may come from a scope coroutine nested under the collector's job.
            if (key === Job) {
                val collectJob = collectElement as Job?
                var emissionJob: Job? = element as Job?
                var emissionParentJob: Job? = null
                // The walk climbs through ScopeCoroutine jobs and stops at the collector's job or
                // at the first job that is not a scope coroutine.
                while (emissionJob != null) {
                    if (emissionJob === collectJob || emissionJob !is ScopeCoroutine<*>) {
                        emissionParentJob = emissionJob
                        break
                    }
                    // A null parentHandle ends the walk and leaves emissionParentJob null.
                    emissionJob = emissionJob.parentHandle?.parent
                }
                // This passes only when the walk ended at the collector's job. For example, an
                // emission from a job launched inside the flow stops at that non-scope job, which
                // differs from collectJob, so it throws.
                if (emissionParentJob !== collectJob) {
                    throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                }
                // A Job is counted only when the collector's context has one, so a context without
                // a Job leaves count unchanged.
                if (collectJob != null) count + 1 else count
            } else {
                // Other elements must be the identical instance held in the collector's context. A
                // mismatch returns Int.MIN_VALUE, which stays negative even after small counts
                // such as 3 are added to it.
                if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }
    }
}
