// Renamed name of Guava's ImmutableList builder entry (Guava is not in the build): j() starts a builder, a() adds, h() builds a q0_2.
package F6

class N_2 private constructor() {
    private val items = ArrayList<Any?>()

    /**
     * Accepts null here, unlike Guava's ImmutableList.Builder, whose add throws
     * NullPointerException.
     */
    fun a(element: Any?): N_2 {
        items.add(element)
        return this
    }

    fun h(): q0_2 = q0_2(items)

    companion object {
        @JvmStatic
        fun j(): N_2 = N_2()
    }
}
