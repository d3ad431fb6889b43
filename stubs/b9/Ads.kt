// Renamed names of the ad layer's ad error (b_2) and loaded ad (a_2) as the AppLovin interstitial listener builds them.
package b9

class b_2(@JvmField val message: String?)

class a_2(@JvmField val ad: Any?, @JvmField val extra: Any?)
