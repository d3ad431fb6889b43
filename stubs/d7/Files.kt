// Stand-ins for Crashlytics' report persistence and file utilities (Firebase not served).
package d7

import java.io.File

/** CrashlyticsReportPersistence: b holds the report directories (g open, h priority, i native). */
class a_2(@JvmField val b: Files) {
    class Files(@JvmField val g: Any?, @JvmField val h: Any?, @JvmField val i: Any?)

    companion object {
        /** Deletes the files (and directories) given. */
        @JvmStatic
        fun a(files: List<*>) {
            for (file in files) (file as File).deleteRecursively()
        }
    }
}

object c_2 {
    /** The array as a list; none for a null array. */
    @JvmStatic
    fun i(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
}
