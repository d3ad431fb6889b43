/*
 * Global mutable state: a timestamp and a holder of two optional players, both reachable from Java
 * as static fields.
 */
package app.ui

import android.media.MediaPlayer

/**
 * Shared click state: the time of the last accepted click (clicks within 500 ms of it are ignored)
 * and the two click sounds played by index 0 and index 1.
 */
object ViewUtils {
    @JvmField
    var lastClickTime: Long = 0

    @JvmField
    val sounds = ClickSounds()
}

/** The click sounds, loaded by the activities once they start. */
class ClickSounds {
    /**
     * Both players stay null until something assigns them, and the index getters then return null
     * too.
     */
    var clickSound: MediaPlayer? = null
    var pressSound: MediaPlayer? = null

    /** The sound of index 0. */
    val primaryPlayer: MediaPlayer?
        get() = clickSound

    /** The sound of index 1. */
    val secondaryPlayer: MediaPlayer?
        get() = pressSound
}
