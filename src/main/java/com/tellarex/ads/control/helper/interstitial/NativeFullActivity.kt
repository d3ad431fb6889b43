/*
 * Shows a full-screen ad page using shared static state that the caller sets before launching the
 * activity. onCreate shows a preloaded native ad if one exists, or else loads one from the
 * configured ad ids. It then either shows the stored interstitial, choosing the call by adReady,
 * or falls back to LifecycleAdLauncher. Resume ads are suppressed from onCreate until onDestroy
 * clears the flag.
 */
package com.tellarex.ads.control.helper.interstitial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.ads2.AdController2
import app.ads.ResumeAdManager
import ads.interstitial.flow.InterstitialAdParams
import ads.interstitial.flow.LifecycleAdLauncher
import com.tellarex.ads.control.adstorage.AdsStorage
import ads.LoadedAd
import ads.AdListener
import com.milerio.animal.aimix.R
import ads.AdsStorageHolder
import databinding.ActivityNativeFullBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.ActionBarHolder

class NativeFullActivity : AppCompatActivity() {
    private val binding by lazy {
        ActivityNativeFullBinding.inflate(
            layoutInflater
        )
    }
    private val actionBarHolder by lazy { ActionBarHolder(this) }

    companion object {
        /**
         * onCreate reads these static fields, and nothing here resets them, so values persist into
         * the next launch unless the caller overwrites them.
         */
        var pendingAdConfig: InterstitialAdParams? = null
        var interstitialAd: LoadedAd? = null
        var nativeFullAd: LoadedAd? = null
        var adCache: AdListener? = null
        var fallbackAdList: MutableList<String>? = null
        var adReady = false
        var adRequestCode = 0
    }


    /** Closes the ad page. */
    fun closeAd() {
        finish()
    }

    fun loadFallbackAd() {
        // The launcher runs in lifecycleScope on the main thread, so it is cancelled if the
        // activity is destroyed; the coroutine scope itself is passed to run.
        lifecycleScope.launch(Dispatchers.Main) {
            LifecycleAdLauncher(this@NativeFullActivity, this@NativeFullActivity).run(this)


        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The listener replaces the frame's own inset handling and returns the insets untouched,
        // so the frame applies no system-bar padding itself.
        ViewCompat.setOnApplyWindowInsetsListener(binding.adFrame, OnApplyWindowInsetsListener { v, insets ->
            insets
        })
        actionBarHolder.setEnabled(true)
        // Ids are taken in order of preference: the config's adIds, then fallbackAdList, then an
        // empty list. For example, with a null config and fallbackAdList ["a"], the ids are ["a"].
        val adIds = pendingAdConfig?.adIds ?: fallbackAdList ?: emptyList()

        // Native First : If Not Ready , => Normal

        if (nativeFullAd != null) {
            AdController2(12).populateNativeAdViewFullAdmob(
                context = this@NativeFullActivity,
                nativeAd = nativeFullAd!!,
                layoutResId = if (AdController2.nativeStyle == 1) R.layout.nativead21 else R.layout.nativead21_hide,
                adContainer = binding.adNative,
                adListener = AdListener()
            )
        } else {
            AdController2(12).loadNative(
                context = this@NativeFullActivity,
                adsize = 2,
                useBackupTwice = true,
                idList = adIds,
                listener = AdListener()
            )
        }
        // Finishing here runs onDestroy, which lifts the resume-ad suppression.
        binding.adBtnNext.setOnClickListener { finish() }

        // adReady only picks the show call: showAd passes adRequestCode, while showInterstitialAd
        // does not. Either way, a null interstitial falls back to loadFallbackAd.
        if (adReady) {
            if (interstitialAd != null) {
                AdController2(12).showAd(
                    activity = this@NativeFullActivity,
                    interstitialAd = interstitialAd,
                    action = adRequestCode,
                    listener = AdListener()
                )
            } else {
                loadFallbackAd()
            }
        } else {
            if (interstitialAd != null) {
                AdController2(12).showInterstitialAd(
                    activity = this@NativeFullActivity,
                    interstitialAd = interstitialAd,
                    listener = AdListener()
                )
            } else {
                loadFallbackAd()
                val storage: AdsStorage = AdsStorageHolder.getAdsStorage()
                // The preloaded interstitial entry is removed only in this branch, with no
                // interstitial and adReady false, and only when a pending config exists.
                if (pendingAdConfig != null) {
                    storage.removePreloadInter("type_inter_evolution")
                }

            }
        }


        ResumeAdManager.getInstance().suppressed = true

    }


    override fun onDestroy() {
        super.onDestroy()
        actionBarHolder.release()
        ResumeAdManager.getInstance().suppressed = false
    }
}
