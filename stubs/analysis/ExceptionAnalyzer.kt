// Stand-in for Facebook's ExceptionAnalyzer (not served): keeps the throwables it is given.
package analysis

object ExceptionAnalyzer {
    @JvmField val analyzed = mutableListOf<Throwable>()
    @JvmStatic fun analyze(t: Throwable) { analyzed.add(t) }
}
