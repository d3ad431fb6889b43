// Renamed name of kotlinx.coroutines' internal Symbol: a named marker value.
package symbols

class Symbol(@JvmField val symbol: String, flags: Int = 0) {
    override fun toString() = "<$symbol>"
}
