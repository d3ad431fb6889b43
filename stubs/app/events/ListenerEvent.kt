// Stand-in for media3's ListenerSet.Event (not served): one call made on a listener.
package app.events

interface ListenerEvent {
    fun invoke(obj: Any?)
}
