// Stand-in for a process-wide shared state holder (unknown library): one instance, set once.
package shared

class SharedState {
    companion object {
        @JvmField
        var instance: SharedState? = null
    }
}
