// Renamed name of Facebook's ExceptionAnalyzer switch (Facebook SDK not served).
package analysis

object ExceptionAnalysis {
    @JvmField var enabled = false
}
