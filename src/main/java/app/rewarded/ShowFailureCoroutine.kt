/*
 * Decides whether a show request goes ahead. If canShow() allows it, the request's ad is stored
 * and showRewardedAd is launched. Otherwise each listener gets a show-failure notice, and any
 * reward callbacks clear the rewarded download entry, may schedule a retry and run their failure
 * action. Unavailable is then emitted.
 */
package app.rewarded

import adstate.ShowRequest
import adstate.Unavailable
import ads.AdErrorNotifier as AdErrors
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.tellarex.ads.control.adstorage.AdsStorage
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import ads.RewardedPreloadTask as AdsStorageTask

/**
 * Starts showing the requested ad when the controller allows it; otherwise reports
 * the failure to the listeners and the ads storage.
 */
suspend fun showFailure(owner: RewardedAdController, request: ShowRequest) {
    if (owner.canShow()) {
        (owner.showing as AtomicBoolean).compareAndSet(false, true)
        owner.rewardedAd = request.ad
        owner.lifecycleOwner.lifecycleScope.launch { showRewardedAd(owner, owner.activity) }
        return
    }
    owner.listeners.forEach { AdErrors.notifyShowFailure("Can't show ads", it) }
    owner.rewardCallbacks?.apply {
        val storage = adsStorage as AdsStorage
        storage.log("onAdFailedToShow: type_rewarded_download")
        // The !! throws if storage holds no entry under this key.
        val rewardedLiveData = storage.storageRewardedAds["type_rewarded_download"]!!
        (rewardedLiveData as MutableLiveData).setValue(null)
        if (retryOnFailure) {
            // The retry preload runs on the main thread 200 ms later.
            Handler(Looper.getMainLooper()).postDelayed(
                AdsStorageTask(storage, controller as RewardedAdController, 1),
                200L
            )
        }
        (onFailed as Function0<*>).invoke()
    }
    owner.stateFlow.emit(Unavailable)
}
