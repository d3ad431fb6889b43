// Stand-in for Facebook's instrument report (not served): a crash report named by its file.
package instrument

import reporting.ReportType

class CrashReport(@JvmField val fileName: String) {
    @JvmField var header: String? = null
    @JvmField var body: String? = null

    /**
     * Keeps the report in memory only; the SDK's save writes it to a file.
     */
    fun save() { saved.add(this) }

    override fun toString() = "{\"header\":$header,\"body\":$body}"

    companion object {
        @JvmField val saved = mutableListOf<CrashReport>()

        @JvmStatic fun build(t: Throwable, type: ReportType) =
            CrashReport("${type.name}_${System.currentTimeMillis()}.json").apply {
                header = type.name; body = t.stackTraceToString()
            }
    }
}
