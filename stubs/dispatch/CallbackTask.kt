// Stand-in for a posted listener callback (R8 lambda of an ExoPlayer audio sink; media3 not served).
package dispatch

class CallbackTask(@JvmField val kind: Int, @JvmField val dispatcher: Any?, @JvmField val listener: Any?) : Runnable {
    override fun run() {}
}
