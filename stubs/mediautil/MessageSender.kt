// Stand-in for ExoPlayer's SystemHandlerWrapper.SystemMessage (media3 not served): a pooled message that is sent to
// its handler.
package mediautil

import android.os.Message

class MessageSender private constructor() {
    @JvmField var message: Message? = null

    fun send() {
        // Skips a null message; ExoPlayer's SystemMessage requires one and returns itself to a
        // pool.
        message?.sendToTarget()
        message = null
    }

    companion object {
        @JvmStatic
        fun obtain(): MessageSender = MessageSender()
    }
}
