// Renamed name of ExoPlayer's AtomicFile output stream: a FileOutputStream on the file.
package util

import java.io.File
import java.io.FileOutputStream

/**
 * Closing skips the file sync ExoPlayer's AtomicFile stream does, and kind is ignored.
 */
class AtomicFile(file: File, kind: Int) : FileOutputStream(file)
