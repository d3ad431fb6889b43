// Renamed name of ExoPlayer's ParserException for malformed containers (its constructor is protected in ExoPlayer 2).
package parsing

import java.io.IOException

class ContainerParseException(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        /**
         * Only the message and cause are kept. ExoPlayer's
         * ParserException.createForMalformedContainer also marks the content as malformed and
         * records a data type.
         */
        @JvmStatic fun create(cause: Throwable?, message: String) = ContainerParseException(message, cause)
    }
}
