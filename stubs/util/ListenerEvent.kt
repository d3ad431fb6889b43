// Renamed name of ExoPlayer's ListenerSet.Event: an event given to each listener.
package util

fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
