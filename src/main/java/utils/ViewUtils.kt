/*
 * Re-exposes the sounds held by app.ui.ViewUtils under this package; nothing is cached here, so
 * every read fetches them again.
 */
package utils

import app.ui.ClickSounds

/** The click sounds, as the sound loaders reach them. */
object ViewUtils {
    @JvmStatic
    val clickSounds: ClickSounds
        get() = app.ui.ViewUtils.sounds
}
