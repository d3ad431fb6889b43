/*
 * Language picker screen that also shows ads. During onCreate, setupViews records the screen and
 * asks AdsStorage to show a native ad when languageNative is configured. If
 * ConnectivityUtil.showInterstitial is true, it then either opens NativeFullActivity for showType
 * 2 or 3 or shows an interstitial. enableBackCallback may launch LanguageLoadTask, and
 * setupListeners builds the language list with the saved choice marked. NativeFullActivity is fed
 * through its static fields, which must be set before startActivity.
 */
package com.tellarex.umaxfoa.activities

import app.language.LanguageAdapter
import adconfig.CloseAction
import app.ads.AdEventTask
import app.ads2.AdController2 as InterstitialHelper
import android.content.Intent
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.clicks.ClickDispatcher
import com.facebook.appevents.j_2
import com.tellarex.ads.control.adstorage.AdsStorage
import com.tellarex.ads.control.helper.interstitial.NativeFullActivity
import com.tellarex.ads.control.utils.Pref
import config.AppConfig
import network.ConnectivityUtil
import databinding.LanguageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import languages.LanguageOptions
import app.nativebanner.NativeBannerAdHelper
import nativead.NativeBannerDataHost
import screens.LanguageLoadTask
import app.ui.callbacks.LanguageCallbackFunction as LanguageSelectionListener

class LanguageActivity : BFOActivity<LanguageBinding>() {

    // ---------- Lazy Flags ----------
    private val settingsModeLazy by lazy { intent.getBooleanExtra("isSettingMode", false) }

    // ---------- Misc Lazy ----------
    private val backCallback by lazy { onBackPressedDispatcher.addCallback(this) {} }

    /**
     * Assigned in setupListeners, which onCreate runs after setupViews and enableBackCallback, so
     * it must not be read before then.
     */
    lateinit var languageAdapter: LanguageAdapter

    override fun enableBackCallback() {
        // Here the hook starts LanguageLoadTask on the main thread, but only when ConnectivityUtil
        // reports a connection and intro data exists. The back callback itself is enabled at the
        // end of setupViews.
        if (ConnectivityUtil.isAvailable() && AppConfig.instance.introData != null) {
            lifecycleScope.launch(Dispatchers.Main, block = LanguageLoadTask(this@LanguageActivity))
        }
    }

    override fun setupListeners() {
        val options = LanguageOptions.languages
        val languages = listOf(*options)
        // The saved flag and code default to the first option's values when nothing is stored.
        val savedFlag = Pref.getString("flag", options[0].flag)
        val savedLangCode = Pref.getString("language", options[0].code)

        languageAdapter = LanguageAdapter(this, languages, savedFlag, savedLangCode)

        binding.confirmButton.isEnabled = false
        languageAdapter.onLanguageSelected =
            LanguageSelectionListener(
                this@LanguageActivity,
                0
            )
        binding.list.adapter = languageAdapter
        binding.confirmButton.setOnClickListener(ClickDispatcher(this@LanguageActivity, 16))
    }

    override fun setupViews() {
        // --- Track screen view ---
        if (isSettingsMode()) {
            j_2.q(this, "Language_Settings_Screen")
        } else {
            j_2.q(this, "Language_Screen")
        }

        val appConfig = AppConfig.instance

        // --- Prepare ads configs ---
        val nativeConfig = appConfig.languageNative

        // --- Load native ad if available ---
        nativeConfig?.let {
            AdsStorage.instance.showNativeOrBanner(createNativeAd("Language1", it.templateType, it.adConfig))
        }

        // --- Show the full-screen native ad or the interstitial ---
        val connected = ConnectivityUtil.showInterstitial.value
        if (connected) {
            val interstitial = appConfig.interstitial
            val provider = interstitial?.nativeFull
            // A null interstitial or nativeFull gives a null showType, which matches neither value
            // and falls through to the interstitial call.
            if ((provider?.showType == 2 ||
                        provider?.showType == 3)) {
                // A null ads list becomes an empty one, and the copy is mutable.
                NativeFullActivity.fallbackAdList = (provider?.ads ?: emptyList()).toMutableList()
                NativeFullActivity.pendingAdConfig = interstitial?.adsConfig
                NativeFullActivity.nativeFullAd = null
                NativeFullActivity.adCache = CloseAction(2)
                NativeFullActivity.adReady = true
                // provider is non-null inside this branch, so the stored code is always 2 or 3.
                NativeFullActivity.adRequestCode =
                    provider?.showType ?: 0
                startActivity(Intent(this, NativeFullActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                })
                // Returning here skips enabling the back callback below.
                return
            }
            InterstitialHelper(12).showAd(
                this,
                interstitial?.ad,
                ConnectivityUtil.interstitialMode(),
                null
            )
        }

        // Reached when showInterstitial is false or after the interstitial call. The first access
        // here creates the callback.
        backCallback.isEnabled = true
    }

    override fun inflateBinding(): LanguageBinding {
        return LanguageBinding.inflate(layoutInflater)
    }

    /**
     * Read once from the isSettingMode extra, false when absent, and cached for the activity's
     * life.
     */
    fun isSettingsMode(): Boolean = settingsModeLazy

    fun createNativeAd(
        placementKey: String,
        templateType: Int,
        adConfig: List<*>
    ): NativeBannerAdHelper {
        // Settings mode passes a level position of -1; otherwise the current
        // ConnectivityUtil.levelPosition value is used.
        val data = NativeBannerDataHost(
            adConfigKey = placementKey,
            templateType = templateType,
            adConfig = adConfig,
            levelPosition = if (isSettingsMode()) -1 else ConnectivityUtil.levelPosition.value,
            isDark = ConnectivityUtil.darkMode(),
            textSize = ConnectivityUtil.textSize.value,
            isReverse = ConnectivityUtil.isReverse.value,
            parentLevelKeys = emptyList()
        )

        return NativeBannerAdHelper(
            activity = this,
            lifecycleOwner = this,
            config = data.config()
        ).apply {
            // Adds AdEventTask as a listener and attaches the top and bottom containers and
            // shimmers from this screen's binding.
            listeners.add(AdEventTask(this@LanguageActivity, 4))
            bindTopContainer(binding.topContainer)
            bindBottomShimmer(binding.shimmerBottom.root)
            bindBottomContainer(binding.bottomContainer)
            bindTopShimmer(binding.shimmerTop.root)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        backCallback.remove()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
