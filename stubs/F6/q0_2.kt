// Renamed name of Guava's ImmutableList as ExoPlayer's track selection uses it (Guava is not in the build): a read-only list.
package F6

/**
 * Kotlin's by does not delegate equals or hashCode, so these lists compare by identity. Guava's
 * ImmutableList compares elements in order.
 */
class q0_2(items: List<Any?>) : List<Any?> by ArrayList(items)
