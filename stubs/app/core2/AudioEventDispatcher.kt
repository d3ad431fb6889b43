// Stand-ins for ExoPlayer's audio and video renderer event dispatchers (media3 not served): the handler events go to.
package app.core2

import android.os.Handler

/**
 * Keeps any handler it is given; ExoPlayer's audio and video dispatchers require a handler
 * whenever a listener is given.
 */
class AudioEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: Any?)

class VideoEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: Any?)
