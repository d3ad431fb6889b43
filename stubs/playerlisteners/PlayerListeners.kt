// Renamed names of ExoPlayer's ListenerSet.ListenerHolder and ListenerSet.Event (private in the served library): a listener with its released flag and the event flags, and an event to hand it.
package playerlisteners

class PlayerListenerHolder(@JvmField val listener: Any?) {
    @JvmField var released = false
    @JvmField var eventInvoked = false
    @JvmField val flags: MutableSet<Int> = LinkedHashSet()
}

fun interface PlayerEvent {
    fun invoke(listener: Any?)
}
