// Stand-ins for Guava's ImmutableList and its builder as media3 uses them (Guava is not on the compile class path).
package app.collect

open class FrozenList(items: List<Any?>) : List<Any?> by items {
    companion object {
        @JvmStatic fun copyOf(items: List<Any?>) = FrozenList(items.toList())
    }
}

class ArrayFrozenList(items: List<Any?>) : FrozenList(items)

class FrozenListBuilder {
    @JvmField val items = ArrayList<Any?>()
    /**
     * Accepts null, where Guava's builder throws NullPointerException.
     */
    fun add(item: Any?) = apply { items.add(item) }
    fun build() = ArrayFrozenList(items.toList())
}
