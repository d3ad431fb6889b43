// Stand-in for a listener set that is handed a value (R8 merged; media3 ListenerSet use).
package util

class ListenerSet {
    @JvmField val values = mutableListOf<Any?>()
    fun accept(value: Any?) { values.add(value) }
}
