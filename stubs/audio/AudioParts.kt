// Stand-ins for ExoPlayer's audio renderer internals (media3 not served): the renderer's event dispatcher and the
// event posted to it.
package audio

import app.core2.AudioEventDispatcher

class AudioTrackConfig

class AudioTrackRenderer(@JvmField val eventDispatcher: AudioEventDispatcher)

class AudioEventTask(@JvmField val dispatcher: Any?, @JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Runs nothing; ExoPlayer's dispatcher tasks call the audio event listener.
     */
    override fun run() {}
}
