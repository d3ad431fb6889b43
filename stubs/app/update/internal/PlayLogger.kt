// Renamed name of Play Core's internal logger (tag-prefixed, String.format style messages).
package app.update.internal

import android.util.Log

class PlayLogger(@JvmField val tag: String) {
    fun info(format: String, args: Array<Any>) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", PlayLogger.format(tag, format, args))
        }
    }

    companion object {
        @JvmStatic
        fun format(tag: String, format: String, args: Array<Any>): String =
            "UID: [${android.os.Process.myUid()}]  PID: [${android.os.Process.myPid()}] $tag : " +
                String.format(format, *args)
    }
}
