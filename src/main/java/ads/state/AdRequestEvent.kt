package ads.state

import ads.LoadedAd
import com.facebook.appevents.n_2

/** Requests a banner manager takes ([AdRequest], [AdShow]) and the loaded state it publishes. */
open class AdRequestEvent : n_2() {
    /** Load a new banner. */
    object AdRequest : AdRequestEvent()

    /** Show this already loaded banner. */
    class AdShow(val ad: LoadedAd) : AdRequestEvent()

    /** A banner is ready to be put on screen. */
    class AdLoaded(val ad: LoadedAd) : AdRequestEvent()
}
