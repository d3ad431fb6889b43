// Renamed name of kotlin.random.Random (its Default instance): hands on to the real one.
package random

class RandomSource(@JvmField val random: kotlin.random.Random) {
    companion object {
        /** Random.Default */
        @JvmField
        val DEFAULT = RandomSource(kotlin.random.Random.Default)
    }
}
