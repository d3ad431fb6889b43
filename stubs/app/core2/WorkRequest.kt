// Stand-in for a merged library request class (R8 merge; missing from the sources): a named request
// that is ready once its data is in.
package app.core2

class WorkRequest(@JvmField val name: String) {
    @Volatile
    @JvmField
    var ready: Boolean = false

    fun isReady(): Boolean = ready
}
