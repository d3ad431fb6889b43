// Stand-in for Facebook's instrument report type (not served).
package reporting

enum class ReportType { FensaTix }
