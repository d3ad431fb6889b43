// Stand-ins for the AdColony SDK (not served): the banner size, the banner request and an SDK task; the stand-in has no ad server to ask.
package com.adcolony.sdk

class AdColonyAdSize(@JvmField val a: Int, @JvmField val b: Int)

object AdColony {
    /** Asks for a banner of the zone; with no ad server the request is not placed. */
    @JvmStatic fun requestAdView(zoneId: String?, listener: Any?, size: AdColonyAdSize?, options: Any?): Boolean = false
}

/** An SDK background task (obfuscated): the stand-in has nothing to run. */
class Y_2(private val kind: Int) : Runnable {
    override fun run() {}
}
