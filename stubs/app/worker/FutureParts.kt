// Renamed names of Guava's FutureCallback and ListenableFuture (Guava itself is not on the class path):
// the success / failure callback pair, and the future (a java.util.concurrent.Future).
package app.worker

interface FutureCallback<V> {
    fun onSuccess(result: V?)

    fun onFailure(t: Throwable?)
}

/**
 * A plain Future, so no completion listener can be attached to it, unlike Guava's ListenableFuture
 * with its addListener.
 */
typealias BannerConfig = java.util.concurrent.Future<*>
