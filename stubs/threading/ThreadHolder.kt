// Stand-in for a Guava Supplier of a HandlerThread (as ExoPlayer uses it).
package threading

fun interface ThreadHolder {
    fun get(): Any?
}
