/*
 * Sealed hierarchy of interstitial-flow states. Each state is a singleton object, so states
 * compare by identity and a when over them can be exhaustive.
 */
package state

/**
 * The states the interstitial flow (ads.interstitial.flow.ActivityAdHost) moves through; the
 * flow's files name them as state.Loading, state.Loaded, ...
 */
sealed class AdFlowState {
    /**
     * Prints the state's class name, for example "Loading", for logs.
     */
    override fun toString(): String = javaClass.simpleName
}

/** An ad is being loaded. */
object Loading : AdFlowState()

/** An ad is loaded and may be shown. */
object Loaded : AdFlowState()

/** Loading or showing failed; a later display attempt is still allowed. */
object Failed : AdFlowState()

/** The ad was shown and closed, or nothing was ever loaded: nothing to show. */
object Closed : AdFlowState()

/** Ads cannot be loaded here (premium, no activity, ad type off). */
object Unavailable : AdFlowState()
