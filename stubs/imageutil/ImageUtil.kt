// Renamed names of Glide internals: its exception-catching stream (a field) and Util.assertMainThread (the real one).
package imageutil

import java.io.IOException

class ExceptionCatchingStream {
    @JvmField var exception: IOException? = null
}

object ThreadUtil {
    @JvmStatic fun assertMainThread() = com.bumptech.glide.util.Util.assertMainThread()
}
