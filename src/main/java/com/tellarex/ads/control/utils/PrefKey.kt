package com.tellarex.ads.control.utils

/**
 * Keys of the Pref values shared between the ad layer and the screens.
 */
object PrefKey {
    /** true once the user has premium: no ads. */
    const val ADS_DISABLE_PKEY = "ads_disable"
}
