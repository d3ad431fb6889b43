// Stand-in for ExoPlayer's SEI consumer (media3 not served).
package events

import buffers.PayloadBuffer

interface EventListener {
    fun consume(time: Long, buffer: PayloadBuffer?)
}
