// Stand-ins for a value source and its holder (unknown library, merged into SessionLifecycleClient).
package values

open class ValueHolder(@JvmField val source: ValueSource?) {
    companion object {
        @JvmStatic fun of(source: ValueSource) = ValueHolder(source)
    }
}

class ValueSource {
    companion object {
        @JvmField val DEFAULT = ValueHolder(null)
    }
}
