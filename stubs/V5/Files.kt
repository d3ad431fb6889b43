// Stand-ins for ExoPlayer's Assertions (b_2) and AtomicFile's output stream (a_2) (media3 not served).
package V5

import java.io.File
import java.io.FileOutputStream

object b_2 {
    /** checkArgument */
    @JvmStatic
    fun d(message: String, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message)
    }
}

/** The output stream of an atomic write to the file. */
class a_2(file: File, kind: Int) : FileOutputStream(file)
