// Stand-in for ZXing DataMatrix's look-ahead test (placed under a Facebook package): picks the
// encoding mode for the rest of the message. This stand-in keeps the current mode.
package com.facebook.appevents

object CodewordLookAhead {
    @JvmStatic
    fun lookAheadMode(message: CharSequence, startPos: Int, currentMode: Int): Int = currentMode
}
