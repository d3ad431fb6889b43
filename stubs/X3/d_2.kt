// Renamed name of the ad layer's shared state: whether a full-screen ad is showing (j) and was clicked (l_2).
package X3

class d_2 private constructor() {
    @JvmField var j = false
    @JvmField var l_2 = false

    companion object {
        private val instance = d_2()

        @JvmStatic
        fun n(): d_2 = instance
    }
}
