/*
 * Callbacks form one-way chains from a specific name to a general one; a native load runs
 * onNativeAdLoaded, onUnifiedNativeAdLoaded, onAdStored, onAdLoadedNative and finally
 * onAdLoaded(ad). An override of a middle link stops the links after it unless it calls super, so
 * a subclass overriding both onAdStored and onAdLoaded without super hears native loads only in
 * onAdStored. Chains never run back, so overriding the general callback catches every name above
 * it.
 */
package ads;

/**
 * The ad layer's one listener: every callback is a no-op unless overridden. The load callbacks of
 * each format (interstitial, rewarded, native, banner, app-open) and the other names the loaders
 * call (onFailedToLoad, onDismissed, onImpression, onClicked, ...) hand on to the common callback,
 * so a listener can override either the format callback or the common one.
 * Written in Java so that subclasses may declare the parameters nullable or not.
 */
public class AdListener {
    // --- loaded ---
    public void onAdLoaded(LoadedAd ad) {}
    /** The ad has been put on screen (the populate calls); counts as its impression. */
    public void onAdLoaded() { onAdImpression(); }
    public void onInterstitialLoaded(LoadedAd ad) { onAdLoaded(ad); }
    public void onRewardAdLoaded(LoadedAd ad) { onAdLoaded(ad); }
    /**
     * onRewardedLoaded and onRewardedAdLoaded both pass through onRewardAdLoaded, so overriding
     * that one catches all three rewarded names.
     */
    public void onRewardedLoaded(LoadedAd ad) { onRewardAdLoaded(ad); }
    public void onRewardedAdLoaded(LoadedAd ad) { onRewardAdLoaded(ad); }
    public void onBannerLoaded(LoadedAd ad) { onAdLoaded(ad); }
    public void onAppOpenAdLoaded(LoadedAd ad) { onAdLoaded(ad); }
    /**
     * The app-open load callback calls this name, which reaches onAdLoaded(ad) in two steps.
     */
    public void onAppOpenLoaded(LoadedAd ad) { onAppOpenAdLoaded(ad); }
    public void onNativeAdLoaded(LoadedAd ad) { onUnifiedNativeAdLoaded(ad); }
    public void onUnifiedNativeAdLoaded(LoadedAd ad) { onAdStored(ad); }
    public void onAdStored(LoadedAd ad) { onAdLoadedNative(ad); }
    public void onAdLoadedNative(LoadedAd ad) { onAdLoaded(ad); }

    // --- load failed ---
    public void onAdFailedToLoad(AdError error) {}
    public void onFailedToLoad(AdError error) { onAdFailedToLoad(error); }
    public void onAdFailed(AdError error) { onAdFailedToLoad(error); }
    public void onAdLoadFailed(AdError error) { onAdFailedToLoad(error); }
    /**
     * The no-argument failure always passes a null error down to onAdFailedToLoad.
     */
    public void onAdFailed() { onAdFailed((AdError) null); }
    /** The request could not be made at all (ads not allowed). */
    public void onAdRequestFailed(AdError error) {}

    // --- show ---
    public void onAdFailedToShow(AdError error) {}
    public void onFailedToShow(AdError error) { onAdFailedToShow(error); }
    public void onAdShowFailed(AdError error) { onAdFailedToShow(error); }
    public void onAdDisplayFailed(AdError error) { onAdFailedToShow(error); }
    /**
     * onShown, onShownAlt, onAdShowed and onAdDisplayed all end here, and nothing chains on from
     * it.
     */
    public void onAdShown() {}
    public void onShown() { onAdShown(); }
    public void onShownAlt() { onAdShown(); }
    public void onAdShowed() { onAdShown(); }
    public void onAdDisplayed() { onAdShown(); }
    /**
     * Reached from onImpression and from the no-argument onAdLoaded().
     */
    public void onAdImpression() {}
    public void onImpression() { onAdImpression(); }
    public void onAdClicked() {}
    public void onClicked() { onAdClicked(); }
    public void onResumeShow() {}

    // --- closed ---
    public void onAdClosed() {}
    public void onAdDismissed() {}
    /**
     * Neither onDismissed nor onAdHidden calls this variant, so it runs only when called by name.
     */
    public void onAdDismissed(AdError error) {}
    /** A full-screen ad went away: both the close and the dismiss callbacks run. */
    public void onDismissed() { onAdClosed(); onAdDismissed(); }
    /**
     * Runs onAdClosed, then onAdDismissed(); a subclass overriding onDismissed without super skips
     * both.
     */
    public void onAdHidden() { onDismissed(); }
    public void onAdDismissedAfter() {}
    public void onAdCancelled() {}
    public void onAdExpired() {}

    // --- other ---
    public void onAdReady() {}
    public void onAdReloaded() {}
    public void runPrimaryAction() {}
    /** The ad is done with (closed, failed or skipped): the caller goes on. */
    public void onNextAction() {}
    public void onUserEarnedReward() {}
    // The interstitial flow's (ads.interstitial.flow) names of the callbacks above, as its listeners hear them:
    // b the full-screen native page was closed, h no ad could be had, i the load ran out of time, o the show failed.
    public void b() { onAdCancelled(); }
    /**
     * h and i end in onAdReloaded and onResumeShow, which chain no further.
     */
    public void h() { onAdReloaded(); }
    public void i() { onResumeShow(); }
    public void o() { onAdDismissedAfter(); }
}
