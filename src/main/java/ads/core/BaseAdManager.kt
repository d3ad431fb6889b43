/*
 * The slot config is captured at construction and its type read again on each isAllowed call,
 * alongside the premium check; the four check names all return that one answer. The three flag
 * aliases return the isAdActive instance itself.
 */
package ads.core

import adaction.AdAction
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.ads2.AdController2
import com.facebook.appevents.n_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Base of every per-screen ad helper (banner, native, native-or-banner, interstitial, rewarded):
 * the gate that says whether the slot may load and show ads, the flag that marks a request as
 * active, and the request flows the helpers collect.
 */
abstract class BaseAdManager(
    activity: Activity?,
    lifecycleOwner: LifecycleOwner,
    config: AdConfig,
) {
    private val slotConfig = config

    /** Set while a request of this helper is active; results that arrive after it is cleared are dropped. */
    val isAdActive = AtomicBoolean(false)
    /**
     * Same object as isAdActive, not a copy: isLoading.set(true) also makes showing and adsEnabled
     * read true.
     */
    val adsEnabled: AtomicBoolean get() = isAdActive
    val isLoading: AtomicBoolean get() = isAdActive
    val showing: AtomicBoolean get() = isAdActive

    /** Requests the helpers collect: banner requests, native actions, native-or-banner results. */
    val adEvents = MutableSharedFlow<n_2>()
    /**
     * Like adEvents and requestFlow, it has no replay or buffer: emit suspends until every current
     * collector has the value, and a value emitted with no collector is lost.
     */
    val actions = MutableSharedFlow<AdAction>()
    val requestFlow = MutableSharedFlow<Any>()

    /** A premium user gets no ads, and a slot whose remote type is -1 has them turned off. */
    fun isAllowed(): Boolean = !AdController2.isPremiumUser() && slotConfig.type != -1

    /**
     * Example: a non-premium user with type 0 gets true; type -1 gives false even for a
     * non-premium user.
     */
    fun canShowAds(): Boolean = isAllowed()
    fun canRequestAds(): Boolean = isAllowed()
    fun canShow(): Boolean = isAllowed()
    fun isNativeMode(): Boolean = isAllowed()

    /** No ad is kept on screen once ads are no longer allowed. */
    open fun shouldKeepAd(): Boolean = false

    /** Whether an ad of this helper is loaded and waiting to be shown. */
    open fun isAdReady(): Boolean = false
}
