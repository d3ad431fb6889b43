// Stand-ins for ExoPlayer's renderer event-dispatcher holders (R8 merged; media3 not served): the listener the
// events are reported through, and an ad SDK's session with its loaded ads.
package session

class SessionHolder(@JvmField val listener: Any?)

class ListenerDispatcher(@JvmField val listener: Any?)

class SessionHandler {
    @JvmField val loadedAds = HashMap<Any?, Any?>()
    /** The listener told about the current activity. */
    lateinit var listener: ActivityListener
}
