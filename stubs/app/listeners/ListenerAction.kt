// Stand-in for ExoPlayer's ListenerSet.Event under another name (not served): one call made on a listener.
package app.listeners

interface ListenerAction {
    fun invoke(obj: Any?)
}
