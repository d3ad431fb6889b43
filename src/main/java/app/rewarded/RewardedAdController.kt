/*
 * Holds the state shared by one rewarded ad placement: the loaded ad, a lazily built loading
 * dialog, a copy-on-write listener list and a state flow. loadAd launches showFailure in the
 * lifecycle scope, which either starts showRewardedAd or reports failure. Both paths, and
 * DispatchingAdListener, read and write these fields.
 */
package app.rewarded

import ads.core.BaseAdManager as BaseAdController
import ads.LoadedAd
import ads.AdListener
import ads.RewardedPreloadTask
import adstate.Available
import adstate.ShowRequest
import adstate.Unavailable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.tellarex.ads.control.adstorage.AdsStorage
import kotlinx.coroutines.launch
import ads.callback.RewardedShowCallback as RewardedAdCallbacks
import dialog.LoadingDialog
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

class RewardedAdController(
    val activity: FragmentActivity?,
    val lifecycleOwner: LifecycleOwner,
    val config: WaterfallConfig
) : BaseAdController(activity, lifecycleOwner, config) {
    val lazyViewModel = lazy { LoadingDialog(activity) }
    val listeners = CopyOnWriteArrayList<AdListener>().apply {
        add(DispatchingAdListener(this@RewardedAdController, kind = 0))
    }
    /**
     * The initial value is picked once at construction from canShow(); later values arrive through
     * emit calls in the listener and coroutines.
     */
    val stateFlow: MutableStateFlow<Any> = MutableStateFlow(
        if (canShow()) Available else Unavailable
    )
    var rewardedAd: LoadedAd? = null
    var rewardCallbacks: RewardedAdCallbacks? = null

    fun setListener(callbacks: RewardedAdCallbacks) {
        rewardCallbacks = callbacks
    }

    /** Shows the requested ad, or reports that it can't be shown. */
    fun loadAd(request: ShowRequest) {
        lifecycleOwner.lifecycleScope.launch { showFailure(this@RewardedAdController, request) }
    }

    /**
     * Runs a preload task on the shared AdsStorage for this controller, with the same third
     * argument 1 as the retry that showFailure posts.
     */
    fun preload() = RewardedPreloadTask(AdsStorage.instance, this, 1).run()
}
