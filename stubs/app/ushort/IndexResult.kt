// Renamed name of kotlin.Pair, as the app uses it: (lists to add, lists to remove) or (found, index).
package app.ushort

class IndexResult(val first: Any?, val second: Any?) {
    /** first, read as the "was it found" flag */
    val found: Any?
        get() = first

    /** second, read as the position */
    val index: Any?
        get() = second

    operator fun component1(): Boolean = first as Boolean

    operator fun component2(): Int = (second as Number).toInt()

    override fun equals(other: Any?): Boolean =
        other is IndexResult && first == other.first && second == other.second

    override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)

    override fun toString(): String = "($first, $second)"
}
