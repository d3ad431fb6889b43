/*
 * Computes one startup value per call, chosen by the integer kind fixed at construction, so a
 * single function type can back many lazy or supplied values. Kind 0 loads the modules built in
 * KoinModules into the started container under its global lock and returns Unit. Other kinds
 * create managers or view models, check purchase state, or read remote settings through a shared
 * presenter that is created on first need. Any kind outside 0 to 28 falls through to the else
 * branch and reads the category-native setting rather than failing.
 */
package app.startup

import ads.AdConfig2
import app.ads.ResumeAdManager
import app.billing2.PurchaseManager
import app.common.Presenter
import app.context.GlobalContext
import app.evolution.NoOpBackCallback
import appupdate.ui.UpdateViewModel
import network.ConnectivityUtil
import state.AppState
import com.adcolony.sdk.f1_2
import com.milerio.animal.aimix.ui.customs.SlideImageView
import com.tellarex.ads.control.utils.Pref
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Supplies one startup value, chosen by [kind].
 */
class StartupConfigSupplier(
    val kind: Int,
) : () -> Any? {

    /**
     * The result type depends on kind (Unit, Boolean, Int, Long, String or an object), so callers
     * must cast to what their kind returns.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val modules = listOf(KoinModules.coreModule, KoinModules.sessionModule, KoinModules.dataModule)
            // The null check and the load run under one lock, so no other code holding
            // GlobalContext.lock can change GlobalContext.koin between them.
            synchronized(GlobalContext.lock) {
                val koin = GlobalContext.koin ?: throw IllegalStateException("KoinApplication has not been started")
                // Loads the modules into the running container.
                f1_2.n(koin, modules, false, 2)
            }
            Unit
        }
        1 -> ResumeAdManager().apply { excludedClasses = ArrayList() }
        2 -> {
            AppState.getInstance()
            Unit
        }
        3 -> {
            SlideImageView.defaultPosition
            // The new AtomicBoolean is discarded; the result is true only when isPurchased()
            // returns true, so a null result counts as not purchased.
            AtomicBoolean(false)
            PurchaseManager.getInstance().isPurchased() == true
        }
        4 -> {
            AtomicBoolean(false)
            PurchaseManager.getInstance().isPurchased() == true
        }
        5 -> {
            (AdConfig2.rewardedDownloadType.value as Number).toInt() != -1
        }
        6 -> AdConfig2.getBoolean("show_inter_evolution_notification")
        7 -> {
            NoOpBackCallback(true)
        }
        // Kinds 8 to 28 return the shown fallback only when presenter() yields null; how a missing
        // key is answered is left to the presenter.
        8 -> presenter()?.getString("package_weekly") ?: ""
        9 -> presenter()?.getString("package_monthly") ?: ""
        10 -> presenter()?.getString("package_lifetime") ?: ""
        11 -> presenter()?.getBoolean("native_in_list_see_more") ?: false
        12 -> {
            AtomicBoolean(false)
            PurchaseManager.getInstance().isPurchased() == true
        }
        13 -> UpdateViewModel()
        14 -> presenter()?.getInt("Update_type") ?: 0
        15 -> System.currentTimeMillis()
        16 -> presenter()?.getInt("Splash_type") ?: 1
        17 -> {
            // The language screen shows only if it is still required or the stored first-time flag
            // (default true) is set, and the presenter's Language_show is true; a null presenter
            // gives false.
            val shouldShow = if (ConnectivityUtil.languageRequired.value || Pref.getBoolean("Language_show_first_time", true)) {
                presenter()?.getBoolean("Language_show") == true
            } else false
            shouldShow
        }
        18 -> presenter()?.getBoolean("Intro_show_again") ?: false
        19 -> {
            // Same rule as kind 17, applied to the intro flags.
            val shouldShow = if (ConnectivityUtil.introRequired.value || Pref.getBoolean("Intro_show_first_time", true)) {
                presenter()?.getBoolean("Intro_show") == true
            } else false
            shouldShow
        }
        20 -> presenter()?.getBoolean("Intro_waterfall") ?: false
        21 -> presenter()?.getBoolean("Splash_waterfall") ?: false
        22 -> presenter()?.getBoolean("Start_before_show_splash") ?: false
        23 -> presenter()?.getInt("Language_type") ?: 0
        24 -> presenter()?.getInt("Language_native_type") ?: 0
        25 -> presenter()?.getInt("Language_banner_type") ?: 0
        26 -> presenter()?.getBoolean("Language_waterfall") ?: false
        27 -> presenter()?.getBoolean("Language_show_again") ?: false
        28 -> presenter()?.getInt("interval_list_category") ?: 2
        else -> presenter()?.getBoolean("native_in_list_category") ?: false
    }

    // Creates the shared presenter on first use.
    private fun presenter(): Presenter? {
        // Presenter.instance is shared static state, so every kind reads the same presenter once
        // it has been set.
        if (Presenter.instance == null) {
            Presenter.instance = Presenter(8)
        }
        return Presenter.instance
    }
}
