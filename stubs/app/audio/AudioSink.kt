// Stand-ins for media3's DefaultAudioSink release state and its listener (media3 not served).
package app.audio

import java.util.concurrent.ExecutorService

interface AudioSinkListener

object AudioSink {
    @JvmField val releaseExecutorLock = Any()
    @JvmField var pendingReleaseCount = 0
    @JvmField var releaseExecutor: ExecutorService? = null
}
