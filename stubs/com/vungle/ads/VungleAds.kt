// Stand-ins for the Vungle SDK (not served, obfuscated names): a base ad, an error and the ad listener.
package com.vungle.ads

/** A base ad. */
class O

/** An SDK error. */
class A1_2(@JvmField val code: Int, @JvmField val errorMessage: String?)

/** Ad listener. */
interface g0_2 {
    fun onAdLoaded(ad: O)
    fun onAdFailedToLoad(baseAd: O, adError: A1_2)
    fun onAdStart(baseAd: O)
    fun onAdImpression(baseAd: O)
    fun onAdEnd(baseAd: O)
    fun onAdClicked(baseAd: O)
    fun onAdLeftApplication(baseAd: O)
    fun onAdFailedToPlay(baseAd: O, adError: A1_2)
}
