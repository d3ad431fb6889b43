// Renamed names of Dagger's Provider (b_2) and its application-context module (c_2): a provider and the context it holds.
package S4

interface b_2 {
    fun get(): Any
}

class c_2(@JvmField val b: Any?)
