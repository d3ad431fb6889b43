/*
 * Only LoadRequest and ShowRequest implement AdAction; the rest are plain state markers with no
 * common supertype, and only Loaded carries an ad.
 */
package adstate

import adaction.AdAction
import ads.LoadedAd

// The requests a controller takes and the states it publishes.

/** Load a new ad. */
object LoadRequest : AdAction

/** Show this already loaded ad. */
class ShowRequest(val ad: LoadedAd) : AdAction

object Idle
object Loading
class Loaded(val ad: LoadedAd) {
    /** Loaded, with no particular ad (a controller that keeps the ad itself). */
    companion object
}
object NotLoaded
object Hidden
object Available
object Unavailable
object Shown
object ShowFailed
