// Renamed name of a one-value function interface (Guava/Firebase Function style): maps a value.
package mapping

interface ValueMapper {
    fun apply(any: Any?): Any?
}
