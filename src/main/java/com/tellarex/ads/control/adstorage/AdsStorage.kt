/*
 * Keeps preloaded ads per string tag for native, banner, interstitial and rewarded placements, and
 * hands them to the display helpers when a screen asks for one. The preload methods pass through
 * the same guards in order: a null context, a type of -1, and a tag already LOADING. They then
 * make sure a LiveData slot exists for the tag, mark it LOADING and start a load through AdLoader
 * with a listener that is given this storage. The show methods read a slot, pass a filled ad to
 * the helper and clear the slot; an empty slot leads to a fallback chosen by the tag's state in
 * storageState. A pool of temporary native ads, a two-item recycler list and the
 * lastShowAdsInter/timeShowAdsInter pair back the native and interstitial paths.
 */
package com.tellarex.ads.control.adstorage

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import ads.AdConfig2
import ads.AdState
import ads.AdUnits
import ads.AdsStorageBundle
import ads.BannerLoadListener
import ads.InterstitialListener
import ads.NativeAdListener
import ads.NativeWaterfallListener
import ads.WaterfallLoadListener
import ads.banner.BannerAdManager
import ads.state.AdRequestEvent.AdRequest as BannerNoAd
import ads.state.AdRequestEvent.AdShow as LoadedBanner
import ads.callback.RewardedLoadCallback
import ads.callback.RewardedShowCallback
import ads.interstitial.flow.InterstitialAdHelper
import adstate.ShowRequest as InterstitialLoaded
import app.ads2.AdController2 as AdLoader
import ads.LoadedAd
import app.ads.nativeflow.NativeAdController
import app.ads.AdEventTask
import adstate.ShowRequest as NativeAdLoaded
import adstate.LoadRequest as NativeNoAd
import app.nativebanner.NativeBannerAdHelper
import app.nativebanner.NativeResult.Loaded as NativeBannerLoaded
import app.nativebanner.NativeResult.NoAd as NativeBannerNoAd
import app.rewarded.RewardedAdController
import adstate.ShowRequest as RewardedLoaded
import app.common.Presenter
import util.observeValue

@Keep

class AdsStorage {

    companion object {

        const val TAG = "AdsStorage"
        /**
         * The lazy delegate builds one instance on first access. The constructor is still public,
         * and any other instance has its own separate maps.
         */
        val instance by lazy { AdsStorage() }

        /** The late-banner observer of showNativeOrBanner: shows the stored banner, or asks for a new one. */
        fun bannerCallback(storage: AdsStorage, tag: String, helper: NativeBannerAdHelper, ad: LoadedAd?) {
            if (ad != null) {
                helper.requestNativeAds(NativeBannerLoaded(ad))
                // Clearing the slot after the hand-over means a later read of this tag finds
                // nothing, so the same banner is not given out twice; the ?. skips a tag that has
                // no slot.
                storage.storageBannerAds[tag]?.setValue(null)
            } else helper.requestNativeAds(NativeBannerNoAd)
        }
    }

    /**
     * Counts temporary native load requests. loadTempNativeAds only issues one while this is 0 and
     * raises it to 1; getNativeTemp retries only while it is below 2. No method in this class
     * lowers it.
     */
    var requestCount = 0
    /**
     * nativeType and waterfall are set only by initTempAds and are passed on to every temporary
     * native load.
     */
    private var nativeType = 0
    private var waterfall = false
    /**
     * Interstitial cap in milliseconds. showInter recomputes it on every call, showInterWithResult
     * reads whatever value was last left, and it stays 0 until showInter has run once.
     */
    private var timeShowAdsInter = 0L
    /**
     * Time in milliseconds of the last interstitial, where 0 means none yet. Inside this class it
     * is written only by a rewarded dismissal that has ignoreTime set.
     */
    var lastShowAdsInter = 0L
    /**
     * Set only by initTempAds. Calling loadTempNativeAds before initTempAds reads this field while
     * it is unset and throws UninitializedPropertyAccessException.
     */
    private lateinit var _context: Context
    /**
     * Each of the four slot maps holds one LiveData per tag, and a null value means no ad is
     * ready. Holders are never removed from a map, only set back to null.
     */
    val storageNativeAds = mutableMapOf<String, MutableLiveData<LoadedAd?>>()
    val storageBannerAds = mutableMapOf<String, MutableLiveData<LoadedAd?>>()
    val storageInterAds = mutableMapOf<String, MutableLiveData<LoadedAd?>>()
    val storageRewardedAds = mutableMapOf<String, MutableLiveData<LoadedAd?>>()
    /**
     * One state map serves all four formats, so a tag string has to be unique across formats.
     * preloadNativeOrBanner keeps its two keys apart with the _native and _banner suffixes. This
     * class itself writes only LOADING and, in preloadReward, FAILED.
     */
    val storageState = mutableMapOf<String, AdState>()
    private val logText = MutableLiveData<String>()

    /**
     * An ObservableArrayList is used so the AdsStorageBundle callback registered in initTempAds
     * hears every add, remove and clear. getNativeTemp takes items out of it one at a time.
     */
    val _storageTempNativeAds: ObservableArrayList<LoadedAd> = ObservableArrayList()

    /**
     * Ad unit ids copied in by initTempAds; getNativeTemp reuses them for its retry loads.
     */
    private val listTempNativeId = ArrayList<String>()

    /**
     * Holds at most two native ads for recycler views, oldest first.
     */
    private val recyclerNative = ArrayList<LoadedAd>()

    /**
     * Drops the oldest entry once two are held, so the list never grows past two. Example: [a, b]
     * plus c gives [b, c]; [a] plus b gives [a, b].
     */
    fun addRecyclerNative(adData: LoadedAd) {
        if (recyclerNative.size > 1) recyclerNative.removeAt(0)
        recyclerNative.add(adData)
    }

    /**
     * Returns the newest entry without removing it, so repeated calls give the same ad until
     * addRecyclerNative or clearRecyclerNative changes the list.
     */
    private val recyclerNativeTemp: LoadedAd? get() = if (recyclerNative.isNotEmpty()) recyclerNative.last() else null

    /**
     * Loads only while the pool has fewer than two ads and no request has been counted yet.
     * Example: with a pool of 1 and requestCount 0, a request goes out and the count becomes 1; a
     * later call with an empty pool but a count of 1 issues nothing.
     */
    fun loadTempNativeAds(adUnits: List<String>) {
        log("loadTempNativeAds: ${_storageTempNativeAds.size} - ${requestCount}")
        if (_storageTempNativeAds.size < 2) {
            if (requestCount < 1) {
                requestCount += 1
                // AdEventTask kind 6 counts the request as finished and appends each loaded ad to
                // the observable list; the list-changed callback registered in initTempAds reacts
                // to these additions.
                AdLoader(12).loadNative(_context, nativeType, waterfall, adUnits, AdEventTask(this, 6))
            }
        }
    }

    /**
     * Sets up the temporary native pool and has to run before any temporary load, because it is
     * the only place _context and the ids are set.
     */
    fun initTempAds(
        applicationContext: Context,
        nativeType: Int,
        waterfall: Boolean,
        listTempNativeId: ArrayList<String> = ArrayList()
    ) {
        // Replaces any ids from an earlier call with a copy of the given ones. The
        // AdsStorageBundle below receives the caller's list itself, not this copy.
        this.listTempNativeId.run {
            clear()
            addAll(listTempNativeId)
        }
        this.nativeType = nativeType
        this.waterfall = waterfall
        // Assigned before loadTempNativeAds runs, because that method reads it.
        _context = applicationContext
        // With an empty list nothing is loaded and no callback is added. getNativeTemp then never
        // retries, because the stored id list is empty.
        if (listTempNativeId.isNotEmpty()) {
            loadTempNativeAds(listTempNativeId)
            // Each call with a non-empty list registers another callback, and the ones from
            // earlier calls stay registered.
            _storageTempNativeAds.addOnListChangedCallback(AdsStorageBundle(this, listTempNativeId))
        }
    }

    /**
     * Consumes the backup interstitial: it returns the slot's ad, clears the slot and starts a
     * reload. An existing slot whose value is null returns null but still triggers the reload; the
     * LOADING guard in preloadInterBackup keeps repeated calls from stacking loads.
     */
    fun getInterBackup(activity: Activity?): LoadedAd? {
        log("getInterBackup:")
        return if (storageInterAds.containsKey("type_inter_backup")) {
            val ads = storageInterAds["type_inter_backup"]!!.value
            storageInterAds["type_inter_backup"]!!.setValue(null)
            preloadInterBackup(activity)
            ads
        } else {
            preloadInterBackup(activity)
            null
        }
    }

    fun getLogText() = logText

    /**
     * Consumes the native backup the same way getInterBackup consumes the interstitial backup:
     * read, clear, reload, and null when there is nothing to return.
     */
    fun getNativeBackup(context: Context?): LoadedAd? {
        log("getNativeBackup:")
        return if (storageNativeAds.containsKey("type_native_backup")) {
            val ads = storageNativeAds["type_native_backup"]!!.value
            storageNativeAds["type_native_backup"]!!.setValue(null)

            preloadNativeBackup(context)
            ads

        } else {
            preloadNativeBackup(context)
            null
        }
    }

    /**
     * With isForRecycler set, returns the newest recycler ad and keeps it in the list. Otherwise
     * it takes one random ad out of the pool, or returns null and may ask for more.
     */
    fun getNativeTemp(isForRecycler: Boolean = false): LoadedAd? {
        return if (isForRecycler) {
            log("getNativeRecyclerView: ${recyclerNative.size}")

            recyclerNativeTemp
        } else {
            log("getNativeTemp: ${_storageTempNativeAds.size}")

            if (_storageTempNativeAds.isNotEmpty()) {
                // random() would throw on an empty list, and the isNotEmpty check above rules that
                // out. Removing the picked ad means each pooled ad is handed out only once.
                _storageTempNativeAds.random().run {
                    _storageTempNativeAds.remove(this)
                    this
                }

            } else {
                // Retries only when ids exist and requestCount is below 2. loadTempNativeAds still
                // requires a count of 0 and a pool under 2, so once the count is 1 this call only
                // logs.
                if (listTempNativeId.isNotEmpty() && requestCount < 2) loadTempNativeAds(
                    listTempNativeId
                )
                null
            }
        }
    }

    /**
     * The getPreload methods peek at a slot without clearing it, so the ad stays available. A tag
     * that has never been preloaded gives null.
     */
    fun getPreloadBanner(tag: String): LoadedAd? {
        return if (storageBannerAds.containsKey(tag)) storageBannerAds[tag]!!.value else null
    }

    fun getPreloadInter(tag: String): LoadedAd? {
        return if (storageInterAds.containsKey(tag)) storageInterAds[tag]!!.value else null
    }

    fun getPreloadNative(tag: String): LoadedAd? {
        return if (storageNativeAds.containsKey(tag)) storageNativeAds[tag]!!.value else null
    }

    fun getPreloadRewarded(tag: String): LoadedAd? {
        return if (storageRewardedAds.containsKey(tag)) storageRewardedAds[tag]!!.value else null
    }

    /**
     * Null means nothing has ever set a state for this tag.
     */
    fun getStorageStateAd(tag: String): AdState? {
        return storageState[tag]
    }

    fun preloadBanner(
        context: Context?,
        tag: String,
        adType: Int,
        isFirstPriority: Boolean,
        idList: List<String>,
        onShow: ((LoadedAd?) -> Unit)? = null,
    ) {
        // When an early return is taken, no load starts and onShow is not called.
        if (context == null) {
            log("getBannerReturn: $tag context null")
            return
        }

        if (adType == -1) {
            log("disable load banner: $tag")
            return
        }
        // A second call while a load for the same tag is running returns here, so at most one load
        // per tag is in flight from this method.
        val state = storageState[tag]
        if (state == AdState.LOADING) {
            log("return because loading ads: $tag")
            return
        }

        // A filled slot stops the call. An existing but empty slot, for example after
        // removePreloadBanner or after a show consumed the ad, goes on to load again.
        if (storageBannerAds.containsKey(tag)) {
            log("have instance banner: $tag")
            val adBanner = storageBannerAds[tag]!!.value
            if (adBanner != null) {
                log("already have ads: $tag")
                return
            }
            log("not have ads create new: $tag")
        } else {
            log("not have instance banner create new: $tag")
            storageBannerAds[tag] = MutableLiveData(null)
        }

        // The state is set before the loader is called, so any call for this tag made while the
        // load runs stops at the LOADING guard.
        storageState[tag] = AdState.LOADING
        AdLoader(12).loadBanner(
            context,
            adType,
            isFirstPriority,
            idList,
            BannerLoadListener(this, tag, onShow, adType)
        )
    }

    /**
     * Follows the preloadBanner guard order. When any guard returns early, neither onNext nor
     * onFailed runs, so a caller waiting on them gets no callback.
     */
    fun preloadInter(
        activity: Activity?,
        tag: String,
        idList: List<String>,
        isFirstPriority: Boolean,
        adType: Int,
        onNext: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
    ) {
        if (activity == null) {
            log("getInterWaterfallReturn: $tag context null")
            return
        }

        if (adType == -1) {
            log("Disable load inter: $tag")
            return
        }

        val state = storageState[tag]
        if (state == AdState.LOADING) {
            log("return because loading adsWaterfall: $tag")
            return
        }

        if (storageInterAds.containsKey(tag)) {
            log("have instance interWaterfall: $tag")
            val adIter = storageInterAds[tag]!!.value
            if (adIter != null) {
                log("already have adsWaterfall: $tag")
                return
            }
            log("not have adsWaterfall create new: $tag")
        } else {
            log("not have instance interWaterfall create new: $tag")
            storageInterAds[tag] = MutableLiveData(null)
        }

        storageState[tag] = AdState.LOADING
        AdLoader(12).loadInterstitial(
            activity,
            isFirstPriority,
            idList,
            WaterfallLoadListener(this, tag, onNext, onFailed, 0)
        )
    }

    /**
     * The defaults read AdUnits.adUnitSet11 and AdConfig2.interBackupType each time the method is
     * called, and getInterBackup relies on them.
     */
    fun preloadInterBackup(
        activity: Activity?,
        tag: String = "type_inter_backup",
        idList: List<String> = AdUnits.adUnitSet11.value as List<String>,
        isFirstPriority: Boolean = false,
        adType: Int = AdConfig2.interBackupType.value as Int
    ) {
        if (activity == null) {
            log("getInterWaterfallReturn: $tag context null")
            return
        }

        if (adType == -1) {
            log("Disable load inter: $tag")
            return
        }

        val state = storageState[tag]
        if (state == AdState.LOADING) {
            log("return because loading adsWaterfall: $tag")
            return
        }

        // Unlike preloadInter, an ad already in the slot does not stop the call; only a running
        // load does.
        if (!storageInterAds.containsKey(tag)) {
            storageInterAds[tag] = MutableLiveData(null)
        }

        storageState[tag] = AdState.LOADING
        AdLoader(12).loadInterstitial(
            activity,
            isFirstPriority,
            idList,
            NativeWaterfallListener(this, tag, 0)
        )
    }

    /**
     * Same guard order as preloadBanner, loading into storageNativeAds under the given tag.
     */
    fun preloadNative(
        context: Context?,
        tag: String,
        adType: Int,
        isFirstPriority: Boolean,
        idList: List<String>
    ) {
        if (context == null) {
            log("getNativeWaterfallReturn: $tag context null")
            return
        }

        if (adType == -1) {
            log("disable load native type: $tag")
            return
        }

        val state = storageState[tag]
        if (state == AdState.LOADING) {
            log("return because loading adsWaterfall: $tag")
            return
        }

        if (storageNativeAds.containsKey(tag)) {
            log("have instance nativeWaterfall: $tag")
            val adNative = storageNativeAds[tag]!!.value

            if (adNative != null) {
                log("already have adsWaterfall: $tag")
                return
            }
            log("not have adsWaterfall create new: $tag")
        } else {
            log("not have instance nativeWaterfall create new: $tag")
            storageNativeAds[tag] = MutableLiveData(null)
        }

        storageState[tag] = AdState.LOADING

        AdLoader(12).loadNative(
            context,
            adType,
            isFirstPriority,
            idList,
            NativeWaterfallListener(this, tag, 1)
        )
    }

    /**
     * The defaults read AdUnits.adUnitSet12 and AdConfig2.nativeBackupType at call time. As in
     * preloadInterBackup, a filled slot does not prevent a new load.
     */
    fun preloadNativeBackup(
        context: Context?,
        tag: String = "type_native_backup",
        adType: Int = AdConfig2.nativeBackupType.value as Int,
        isFirstPriority: Boolean = false,
        idList: List<String> = AdUnits.adUnitSet12.value as List<String>
    ) {
        if (context == null) {
            log("getNativeWaterfallReturn: $tag context null")
            return
        }

        if (adType == -1) {
            log("disable load native type: $tag")
            return
        }

        val state = storageState[tag]
        if (state == AdState.LOADING) {
            log("return because loading adsWaterfall: $tag")
            return
        }

        if (!storageNativeAds.containsKey(tag)) {
            storageNativeAds[tag] = MutableLiveData(null)
        }

        storageState[tag] = AdState.LOADING

        AdLoader(12).loadNative(
            context,
            adType,
            isFirstPriority,
            idList,
            NativeWaterfallListener(this, tag, 2)
        )
    }

    /**
     * Reads the remote integer stored under keyRemote to decide whether this placement preloads a
     * native ad or a banner. The ad is stored under the tag plus a suffix, which is the key that
     * showNativeOrBanner later reads through config.placement.
     */
    fun preloadNativeOrBanner(
        context: Context?,
        idListNative: List<String>,
        adTypeNative: Int,
        idListBanner: List<String>,
        adTypeBanner: Int,
        isFirstPriority: Boolean,
        tag: String,
        keyRemote: String,
        isBnSizeMediumRectangle: Boolean = false
    ) {
        log("preloadNativeOrBanner=================: $tag")

        if (context == null) {
            log("preloadNativeOrBanner: $tag context null")
            return
        }
        // The Presenter singleton is created here on first need, so getInt can be called on the
        // next line.
        if (Presenter.instance == null) {
            Presenter.instance = Presenter(8)
        }
        // The remote value selects native (0, 2) or banner (1, 3); anything else disables loading.
        when (Presenter.instance?.getInt(keyRemote)) {

            // Values 0 and 2 choose native and 1 and 3 choose banner; showNativeOrBanner uses the
            // same split on config.mode.
            0, 2 -> {
                // Example: tag "home" stores its ad under "home_native", and the guards below
                // check that key, not the bare tag.
                val adKeyNative = "${tag}_native"

                val state = storageState[adKeyNative]
                if (state == AdState.LOADING) {
                    log("return because loading ads: $adKeyNative")
                    return
                }

                if (storageNativeAds.containsKey(adKeyNative)) {
                    log("have instance native: $adKeyNative")
                    val adNative = storageNativeAds[adKeyNative]!!.value

                    if (adNative != null) {
                        log("already have ads: $adKeyNative")
                        return
                    }
                    log("not have ads create new: $adKeyNative")
                } else {
                    log("not have instance native create new: $adKeyNative")
                    storageNativeAds[adKeyNative] = MutableLiveData(null)
                }

                storageState[adKeyNative] = AdState.LOADING
                AdLoader(12).loadNative(
                    context,
                    adTypeNative,
                    isFirstPriority,
                    idListNative,
                    NativeAdListener(this, adKeyNative, false)
                )

            }

            1, 3 -> {
                // Example: tag "home" becomes "home_banner". This branch never touches the
                // "_native" key.
                val adKeyBanner = "${tag}_banner"
                val state = storageState[adKeyBanner]
                if (state == AdState.LOADING) {
                    log("return because loading ads: $adKeyBanner")
                    return
                }

                if (storageBannerAds.containsKey(adKeyBanner)) {
                    log("have instance banner: $adKeyBanner")
                    val adBanner = storageBannerAds[adKeyBanner]!!.value

                    if (adBanner != null) {
                        log("already have ads: $adKeyBanner")
                        return
                    }
                    log("not have ads create new: $adKeyBanner")
                } else {
                    log("not have instance banner create new: $adKeyBanner")
                    storageBannerAds[adKeyBanner] = MutableLiveData(null)
                }

                storageState[adKeyBanner] = AdState.LOADING
                // This listener receives the suffixed key for the slot as well as the bare tag,
                // which preloadBanner's listener does not get.
                AdLoader(12).loadBanner(
                    context,
                    adTypeBanner,
                    isFirstPriority,
                    idListBanner,
                    BannerLoadListener(this, adKeyBanner, adTypeBanner, tag)
                )

            }

            else ->
                log("disable load ads: $tag")

        }
    }

    /**
     * Same guards as preloadInter, filling storageRewardedAds. After the guards, the path depends
     * on premium status, whether the id list is empty and isFirstPriority.
     */
    fun preloadReward(
        activity: Activity?,
        tag: String,
        isFirstPriority: Boolean,
        idList: List<String>,
        adType: Int,
        onNext: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
    ) {
        if (activity == null) {
            log("getRewardedWaterfallReturn: $tag context null")
            return
        }

        if (adType == -1) {
            log("Disable load reward: $tag")
            return
        }

        val state = storageState[tag]
        if (state == AdState.LOADING) {
            log("return because loading adsWaterfall: $tag")
            return
        }

        if (storageRewardedAds.containsKey(tag)) {
            log("have instance rewardedWaterfall: $tag")
            val adReward = storageRewardedAds[tag]!!.value
            if (adReward != null) {
                log("already have adsWaterfall: $tag")
                return
            }
            log("not have adsWaterfall create new: $tag")
        } else {
            log("not have instance rewardedWaterfall create new: $tag")
            storageRewardedAds[tag] = MutableLiveData(null)
        }

        storageState[tag] = AdState.LOADING

        val adLoader = AdLoader(12)
        val listener = WaterfallLoadListener(this, tag, onNext, onFailed, 1)
        // When the user is premium or there are no ids, nothing is loaded. The slot is cleared,
        // the state becomes FAILED and onNext runs; onFailed is not called on this path.
        if (AdLoader.isPremiumUser() || idList.isEmpty()) {
            log("onAdFailedToLoadWaterfall: $tag")
            // postValue() is used here while other paths use setValue() to clear; callers observing the holder
            // see the null either way.
            storageRewardedAds[tag]!!.postValue(null)
            storageState[tag] = AdState.FAILED
            onNext?.invoke()
        } else if (isFirstPriority) {
            AdLoader.loadRewardedAd(
                activity,
                idList.first(),
                RewardedLoadCallback(listener, idList, adLoader, activity, 1)
            )
        } else {
            AdLoader.loadRewardedAd(activity, idList.last(), listener)
        }
    }

    /**
     * The remove methods null the value but leave the holder and its state, so the next preload
     * reloads the tag unless it is still LOADING.
     */
    fun removePreloadBanner(tag: String) {
        if (storageBannerAds.containsKey(tag))
            storageBannerAds[tag]!!.setValue(null)
    }

    fun removePreloadInter(tag: String) {
        if (storageInterAds.containsKey(tag)) {
            storageInterAds[tag]!!.setValue(null)
        }
    }

    fun removePreloadNative(tag: String) {
        if (storageNativeAds.containsKey(tag))
            storageNativeAds[tag]!!.setValue(null)
    }

    fun removePreloadRewarded(tag: String) {
        if (storageRewardedAds.containsKey(tag))
            storageRewardedAds[tag]!!.setValue(null)
    }

    /**
     * Works only on the fixed tag "type_banner_splash". A filled slot is shown and cleared; a
     * FAILED state, or no slot at all, makes the helper request a banner itself.
     */
    fun showBanner(bannerHelper: BannerAdManager) {
        if (bannerHelper.isAllowed()) {
            if (storageBannerAds.containsKey("type_banner_splash")) {
                val ads = storageBannerAds["type_banner_splash"]!!.value

                if (ads != null) {
                    log("showBanner: type_banner_splash")

                    bannerHelper.requestAd(LoadedBanner(ads))
                    storageBannerAds["type_banner_splash"]!!.setValue(null)

                } else if (storageState["type_banner_splash"] == AdState.FAILED) {
                    log("request if ads Banner was null: type_banner_splash")
                    bannerHelper.requestAd(BannerNoAd)

                } else {
                    // Reached while the slot exists but is empty and not FAILED, for example
                    // during a load. The observer is tied to the helper's lifecycle owner, and it
                    // either shows the ad that arrives and clears the slot, or asks for a new
                    // request when null comes through.
                    storageBannerAds["type_banner_splash"]!!
                        .observeValue(bannerHelper.lifecycleOwner) { PreloadAd ->

                            if (PreloadAd != null) {
                                log("showBannerLate: type_banner_splash")
                                bannerHelper.requestAd(LoadedBanner(PreloadAd))
                                storageBannerAds["type_banner_splash"]!!.setValue(null)
                            } else {
                                log("request if ads Banner was null: type_banner_splash")
                                bannerHelper.requestAd(BannerNoAd)
                            }
                        }
                }
            } else {
                log("showBanner: type_banner_splash not have preloads ads request new ads")
                bannerHelper.requestAd(BannerNoAd)
            }
        } else {
            log("showBanner: type_banner_splash not allowed show ads")
        }

    }

    /**
     * Shows "type_inter_evolution" if the cap and isAllowed permit it. Every path except a real
     * show calls onNext right away, while a real show leaves onNext and onAdClose to the listener.
     */
    fun showInter(
        interstitialAdHelper: InterstitialAdHelper,
        ignoreTime: Boolean = false,
        onNext: () -> Unit,
        onAdClose: () -> Unit = {}
    ) {
        // Interstitial frequency cap: a zero lastShowAdsInter means nothing has been shown yet, so
        // the first call is never blocked. The cap is the server's interval_show_ads in seconds,
        // kept as INTERVAL_SHOW_ADS; with none received it is 0 and no call is blocked.
        timeShowAdsInter = (interstitialAdHelper.activity?.let { androidx.preference.PreferenceManager.getDefaultSharedPreferences(it) }?.getInt("INTERVAL_SHOW_ADS", 0) ?: 0) * 1000L
        // Example: with INTERVAL_SHOW_ADS at 30 the cap is 30000 ms, so a call 10000 ms after the
        // last show is blocked and goes straight to onNext.
        if (lastShowAdsInter != 0L && System.currentTimeMillis() - lastShowAdsInter < timeShowAdsInter) {
            log("showInter: type_inter_evolution - not allow show ads")
            onNext.invoke()
        } else {
            if (interstitialAdHelper.isAllowed()) {
                if (storageInterAds.containsKey("type_inter_evolution")) {
                    // An empty main slot falls back to the backup. getInterBackup also clears the
                    // backup slot and starts its reload, even when it returns null.
                    val adsData = storageInterAds["type_inter_evolution"]!!.value
                        ?: getInterBackup(interstitialAdHelper.activity)

                    if (adsData != null) {
                        log("showInter: type_inter_evolution")
                        // On close the slot is cleared, the cap timestamp recorded and, while ads
                        // are allowed, the next ad preloaded; then onAdClose and onNext run. A
                        // failed show also clears the slot and goes on with onNext.
                        interstitialAdHelper.setListener(
                            InterstitialListener(this, interstitialAdHelper.isAllowed(), { onAdClose.invoke(); onNext.invoke() }, interstitialAdHelper, onNext, 0)
                        )
                        interstitialAdHelper.loadAd(InterstitialLoaded(adsData))


                    } else {
                        log("don't have ads reload ad: type_inter_evolution")
                        // The reload runs 200 ms later on the main looper. onNext is called at
                        // once and does not wait for the reload.
                        if (ignoreTime && interstitialAdHelper.isAllowed())
                            Handler(Looper.getMainLooper()).postDelayed({
                                val config = interstitialAdHelper.config
                                preloadInter(
                                    interstitialAdHelper.activity,
                                    "type_inter_evolution",
                                    config.idListWaterfall,
                                    config.useCache,
                                    config.type
                                )
                            }, 200)
                        onNext.invoke()
                    }
                } else {
                    log("don't have ads: type_inter_evolution")
                    onNext.invoke()
                }
            } else {
                log("not allowed show ads: type_inter_evolution")
                onNext.invoke()
            }
        }
    }

    /**
     * Unlike showInter, it does not refresh timeShowAdsInter and has no fallback to the backup. A
     * missing ad, or a missing slot, calls loadError, while a blocked or disallowed call goes to
     * onNext.
     */
    fun showInterWithResult(
        interstitialAdHelper: InterstitialAdHelper,
        showResult: Boolean = false,
        onNext: (() -> Unit)? = null,
        loadError: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        if (lastShowAdsInter != 0L && System.currentTimeMillis() - lastShowAdsInter < timeShowAdsInter) {
            log("showInterWithResult: type_inter_evolution - not allow show ads")
            onNext?.invoke()
        } else {
            if (interstitialAdHelper.isAllowed()) {
                if (storageInterAds.containsKey("type_inter_evolution")) {
                    val ads = storageInterAds["type_inter_evolution"]!!.value

                    if (ads != null) {
                        log("showInter: type_inter_evolution")
                        // As in showInter. After a successful show the close path calls
                        // onComplete and then onNext. A caller can tell a
                        // dismissed ad from a missing one by loadError.
                        interstitialAdHelper.setListener(
                            InterstitialListener(this, interstitialAdHelper.isAllowed(), { onComplete?.invoke(); onNext?.invoke() }, interstitialAdHelper, loadError, 1)
                        )
                        interstitialAdHelper.loadAd(InterstitialLoaded(ads))

                    } else {
                        log("don't have ads: type_inter_evolution")
                        if (showResult && interstitialAdHelper.isAllowed())
                            // Same delayed reload of "type_inter_evolution" as in showInter, but
                            // triggered by showResult.
                            Handler(Looper.getMainLooper()).postDelayed({
                                val config = interstitialAdHelper.config
                                preloadInter(
                                    interstitialAdHelper.activity,
                                    "type_inter_evolution",
                                    config.idListWaterfall,
                                    config.useCache,
                                    config.type
                                )
                            }, 200)
                        loadError?.invoke()
                    }

                } else {
                    log("don't have ads: type_inter_evolution")
                    loadError?.invoke()
                }

            } else {
                log("not allowed show ads: type_inter_evolution")
                // A disallowed call reports through onNext, not loadError, so the caller sees it
                // as a normal continuation.
                onNext?.invoke()
            }
        }
    }

    /**
     * Uses the helper's config.tag as the slot key. When the slot is empty, the state decides
     * between the temporary pool and waiting. When the helper is not allowed, nothing is
     * requested.
     */
    fun showNative(nativeAdHelper: NativeAdController) {
        val config = nativeAdHelper.config

        if (nativeAdHelper.isAllowed()) {
            if (storageNativeAds.containsKey(config.tag)) {
                val ads = storageNativeAds[config.tag]?.value

                if (ads != null) {
                    log("showNative: ${config.tag}")
                    nativeAdHelper.loadAd(NativeAdLoaded(ads))
                    storageNativeAds[config.tag]?.setValue(null)

                } else if (storageState[config.tag] == AdState.FAILED) {
                    val adsTemp = getNativeTemp()
                    if (adsTemp != null) {
                        log("showNativeTemp: ${config.tag}")
                        nativeAdHelper.loadAd(NativeAdLoaded(adsTemp))

                    } else {
                        log("requestNew: ${config.tag}")
                        nativeAdHelper.loadAd(NativeNoAd)
                    }

                } else {
                    // Still loading: the observer is tied to the helper's fragment. A null value
                    // falls back to the pool, so a pooled ad may be taken at that moment.
                    storageNativeAds[config.tag]!!
                        .observeValue(nativeAdHelper.fragment) { PreloadAd ->

                            if (PreloadAd != null) {
                                log("showNativeLate: ${config.tag}")
                                nativeAdHelper.loadAd(NativeAdLoaded(PreloadAd))
                                storageNativeAds[config.tag]!!.setValue(null)
                            } else {
                                val adTemp = getNativeTemp()

                                if (adTemp != null) {
                                    log("showNativeTemp: ${config.tag}")
                                    nativeAdHelper.loadAd(NativeAdLoaded(adTemp))
                                } else {
                                    nativeAdHelper.loadAd(NativeNoAd)
                                }
                            }
                        }
                }

            } else {
                // A tag that has never been preloaded goes straight to the temporary pool.
                val adsTemp = getNativeTemp()
                if (adsTemp != null) {
                    log("showNativeTemp: ${config.tag}")
                    nativeAdHelper.loadAd(NativeAdLoaded(adsTemp))

                } else {
                    log("requestNew: ${config.tag}")
                    nativeAdHelper.loadAd(NativeNoAd)

                }
            }

        } else {
            log("showNative: ${config.tag} not allowed show ads")
        }
    }

    /**
     * When isAllowed is false nothing happens, with no log and no request to the helper, so the
     * helper gets no result from this call.
     */
    fun showNativeOrBanner(
        nativeBannerAdHelper: NativeBannerAdHelper,
        tryTempAds: Boolean = false
    ) {
        if (nativeBannerAdHelper.isAllowed()) {

            val config = nativeBannerAdHelper.config

            // mode 1 or 3 reads the "_banner" slot and 0 or 2 the "_native" slot, matching
            // preloadNativeOrBanner. Any other type does nothing.
            if (config.mode == 1 || config.mode == 3) {

                // Example: placement "home" reads "home_banner", the key preloadNativeOrBanner
                // filled for remote value 1 or 3.
                val adSpotBannerPreload = "${config.placement}_banner"

                if (storageBannerAds.containsKey(adSpotBannerPreload)) {

                    val ads = storageBannerAds[adSpotBannerPreload]!!.value

                    if (ads != null) {
                        log("showBanner: $adSpotBannerPreload")

                        nativeBannerAdHelper.requestNativeAds(NativeBannerLoaded(ads))
                        storageBannerAds[adSpotBannerPreload]!!.setValue(null)

                    } else if (storageState[adSpotBannerPreload] == AdState.FAILED) {
                        log("request if ads Banner was null: $adSpotBannerPreload")
                        nativeBannerAdHelper.requestNativeAds(NativeBannerNoAd)

                    } else {
                        storageBannerAds[adSpotBannerPreload]!!
                            .observeValue(nativeBannerAdHelper.lifecycleOwner) { PreloadAd ->

                                if (PreloadAd != null) {
                                    log("showBannerLate: $adSpotBannerPreload")
                                    nativeBannerAdHelper.requestNativeAds(NativeBannerLoaded(PreloadAd))
                                    storageBannerAds[adSpotBannerPreload]!!.setValue(null)
                                } else {
                                    log("request if ads Banner was null: $adSpotBannerPreload")
                                    nativeBannerAdHelper.requestNativeAds(NativeBannerNoAd)
                                }
                            }
                    }

                } else {
                    log("showBanner: $adSpotBannerPreload not have preloads ads request new ads")
                    nativeBannerAdHelper.requestNativeAds(NativeBannerNoAd)
                }
            } else if (config.mode == 0 || config.mode == 2) {

                val adSpotNativePreload = "${config.placement}_native"

                if (storageNativeAds.containsKey(adSpotNativePreload)) {
                    val ads = storageNativeAds[adSpotNativePreload]?.value

                    if (ads != null) {
                        nativeBannerAdHelper.requestNativeAds(NativeBannerLoaded(ads))
                        storageNativeAds[adSpotNativePreload]?.setValue(null)
                        log("showNative: $adSpotNativePreload")

                    } else if (storageState[adSpotNativePreload] == AdState.FAILED) {
                        // With tryTempAds the newest recycler ad is used, and it stays in the list
                        // so it can be handed out again. Otherwise one ad is taken out of the
                        // temporary pool.
                        val adsTemp =
                            if (tryTempAds) getNativeTemp(true) else getNativeTemp()

                        if (adsTemp != null) {
                            log("showNativeTemp: $adSpotNativePreload")
                            nativeBannerAdHelper.requestNativeAds(NativeBannerLoaded(adsTemp))

                        } else {
                            log("requestNew: $adSpotNativePreload")
                            nativeBannerAdHelper.requestNativeAds(NativeBannerNoAd)
                        }

                    } else {
                        storageNativeAds[adSpotNativePreload]!!
                            .observeValue(nativeBannerAdHelper.lifecycleOwner) { PreloadAd ->

                                if (PreloadAd != null) {
                                    nativeBannerAdHelper.requestNativeAds(NativeBannerLoaded(PreloadAd))
                                    storageNativeAds[adSpotNativePreload]!!.setValue(null)

                                } else {
                                    val adsTemp =
                                        if (tryTempAds) getNativeTemp(true) else getNativeTemp()

                                    if (adsTemp != null) {
                                        log("showNativeTemp: $adSpotNativePreload")
                                        nativeBannerAdHelper.requestNativeAds(NativeBannerLoaded(adsTemp))

                                    } else {
                                        nativeBannerAdHelper.requestNativeAds(NativeBannerNoAd)
                                    }
                                }
                            }
                    }

                } else {
                    val adsTemp = if (tryTempAds) getNativeTemp(true) else getNativeTemp()

                    if (adsTemp != null) {
                        log("showNativeTemp: $adSpotNativePreload")
                        nativeBannerAdHelper.requestNativeAds(NativeBannerLoaded(adsTemp))

                    } else {
                        log("requestNew: $adSpotNativePreload")
                        nativeBannerAdHelper.requestNativeAds(NativeBannerNoAd)
                    }
                }
            }
        }
    }

    /**
     * Works only on the fixed tag "type_rewarded_download". onFail covers a disallowed helper, a
     * missing slot and an empty slot, and onNext runs only after a shown ad is dismissed.
     */
    fun showRewarded(rewardedAdHelper: RewardedAdController, ignoreTime: Boolean = false, onNext: () -> Unit, onFail: () -> Unit) {
        if (rewardedAdHelper.isAllowed()) {

            if (storageRewardedAds.containsKey("type_rewarded_download")) {
                val ads = storageRewardedAds["type_rewarded_download"]!!.value

                if (ads != null) {
                    log("showRewarded: type_rewarded_download")
                    // Only onAdDismissed is overridden here; onFail and ignoreTime go to the
                    // RewardedShowCallback base, which handles the other callbacks.
                    rewardedAdHelper.setListener(object : RewardedShowCallback(this, rewardedAdHelper, ignoreTime, onFail) {
                        override fun onAdDismissed() {
                            // This writes the same timestamp that the interstitial cap reads, so
                            // an interstitial requested soon after a rewarded ad with ignoreTime
                            // is blocked for the interval.
                            if (ignoreTime) lastShowAdsInter = System.currentTimeMillis()
                            if (rewardedAdHelper.isAllowed()) rewardedAdHelper.preload()
                            onNext.invoke()
                        }
                    })
                    rewardedAdHelper.loadAd(RewardedLoaded(ads))

                } else {
                    log("don't have ads: type_rewarded_download")
                    if (ignoreTime && rewardedAdHelper.isAllowed())
                        // The arguments fill preloadReward's parameters in order, so
                        // config.enabled is passed as isFirstPriority. onFail below runs at once,
                        // without waiting for this reload.
                        Handler(Looper.getMainLooper()).postDelayed({
                            val config = rewardedAdHelper.config
                            preloadReward(
                                rewardedAdHelper.activity,
                                "type_rewarded_download",
                                config.enabled,
                                config.idListWaterfall,
                                config.type
                            )
                        }, 200)
                    onFail.invoke()
                }

            } else {
                log("don't have ads: type_rewarded_download")
                onFail.invoke()
            }

        } else {
            log("not allowed show ads: type_rewarded_download")
            onFail.invoke()
        }
    }

    /**
     * Empties the recycler list and trims the pool down to its newest item. Example: [a, b, c]
     * becomes [c], while a pool of zero or one item is left as it is. The clear and the add each
     * notify the list-changed callbacks from initTempAds.
     */
    fun clearRecyclerNative() {
        recyclerNative.clear()
        if (_storageTempNativeAds.size > 1) {
            val lastItem = _storageTempNativeAds.last()
            _storageTempNativeAds.clear()
            _storageTempNativeAds.add(lastItem)
        }
    }

    // Logging is disabled in this build.
    fun log(msg: String) {
    }
}
