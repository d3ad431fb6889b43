// Renamed name of ExoPlayer's extractor-extension constructor supplier (DefaultExtractorsFactory's ExtensionLoader).
package extensions

import java.lang.reflect.Constructor

fun interface ExtensionLoader {
    /** The extension extractor's constructor; throws ClassNotFoundException when the extension is absent. */
    @Throws(Exception::class)
    fun load(): Constructor<*>?
}
