/*
 * A single, eagerly built instance whose only action is forwarding to the player registry.
 */
package app.server

import app.media.MediaPlayerStorage

/**
 * Moves the fused video's player to another server when the current one gives nothing in time:
 * the player registry goes on to its next link (or reports the failure after the last one).
 */
class ServerManager private constructor() {

    fun switchServer() {
        MediaPlayerStorage.getInstance().retryNextLink()
    }

    companion object {
        /**
         * Created when the companion initializes; the private constructor keeps this the only
         * instance.
         */
        private val instance = ServerManager()

        @JvmStatic
        fun getInstance(): ServerManager = instance
    }
}
