/*
 * Bridges player events to the result fragment. Loading and buffering updates set fragment flags
 * and re-check ResultFragment.maybeStartAd. The end of playback records the finished video once
 * and schedules a replay, and a failure logs an event and navigates to the evolution fail screen.
 * All state (isPlayedFull, playerJob, ad and player flags) lives on the fragment and is changed
 * directly.
 */
package app.evolution

import com.milerio.animal.aimix.ui.fragments.ResultFragment
import com.milerio.animal.aimix.utils.MediaCacheManager
import com.tellarex.ads.control.adstorage.AdsStorage
import com.tellarex.ads.control.utils.Pref
import ads.AdConfig2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import playback.PlaybackListener

class ResultPlaybackCallback(val fragment: ResultFragment) : PlaybackListener() {

    override fun setLoading(loading: Boolean) {
        fragment.isViewCreated = loading
        ResultFragment.maybeStartAd(fragment)
    }

    override fun setBuffering(buffering: Boolean) {
        fragment.isPlayerPlaying = buffering
        // Buffering cancels any pending ad job and clears isAdShown before maybeStartAd checks the
        // flags again.
        if (buffering) {
            fragment.adJob?.cancel()
            fragment.isAdShown = false
        }
        ResultFragment.maybeStartAd(fragment)
    }

    override fun onUrlLoaded(urlSuccess: String) {
        // Nothing to do when the URL has loaded.
    }

    override fun onPlaybackStarted() {
        fragment.isAdShown = true
        ResultFragment.maybeStartAd(fragment)
    }

    override fun onPlaybackEnded() {
        // The ad is shown for intro type 0, or for type 1 when intro1 is on; other types skip it.
        if ((AdConfig2.getNativeIntroType() == 1 && AdConfig2.intro1.value) || AdConfig2.getNativeIntroType() == 0) {
            AdsStorage.instance
                .showNativeOrBanner(fragment.nativeAdHolder.value)
        }
        fragment.activity?.let { com.facebook.appevents.j_2.q(it, "result_playback_end") }
        // isPlayedFull makes this block run once per fragment, even if playback ends repeatedly.
        if (!fragment.isPlayedFull) {
            MediaCacheManager.initialize(fragment.requireContext())
            val url = fragment.args.item.pathVideo
            // Blank entries are dropped and the URL is appended without a duplicate check, so a
            // stored "a,,b" becomes "a,b,<url>".
            val urlSuccess = Pref.getString("KEY_URL_DONE_NEW", "")!!.split(",").filter { it.isNotBlank() }.toMutableList()
            urlSuccess.add(url)
            Pref.putString("KEY_URL_DONE_NEW", urlSuccess.joinToString(","))
            fragment.activity?.let { com.facebook.appevents.j_2.q(it, "result_play_full") }
            fragment.isPlayedFull = true
            fragment.getResultHolder().playFullCount++
            CoroutineScope(Dispatchers.Main).launch { recentCollectionSync(fragment) }
        }
        fragment.isPlayerPaused = true
        // The previous delayed job is cancelled first, so only one replay timer is pending.
        fragment.playerJob?.cancel()
        fragment.playerJob = CoroutineScope(Dispatchers.Main).launch { resultDelayedHideCoroutine(this, fragment) }
    }

    override fun onPlaybackFailed() {
        fragment.activity?.let {
            fragment.args.fromSource.let { from ->
                when (from) {
                    "from_main" -> com.facebook.appevents.j_2.q(it, "result_fail")
                    "from_notification" -> com.facebook.appevents.j_2.q(it, "result_fail_notification")
                }
            }
            // Navigation happens for any fromSource, even one with no logged event, but only while
            // an activity is attached.
            NavHostFragment.findNavController(fragment).navigate(ResultToEvolutionFailArgs(fragment.args.fromSource))
        }
    }
}
