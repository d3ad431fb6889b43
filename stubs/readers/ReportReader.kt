// Renamed name of Facebook's instrumentation report reader (Facebook SDK not served): reads a stored report file.
package readers

import java.io.File

class ReportReader(private val text: String?) {
    fun isValid(): Boolean = !text.isNullOrBlank()
    override fun toString(): String = text ?: ""

    companion object {
        @JvmStatic
        fun read(file: File): ReportReader = ReportReader(runCatching { file.readText() }.getOrNull())
    }
}
