// Renamed name of Fast Android Networking's ANError: the error a failed request reports.
package errors

class ConfigListener(cause: Throwable) : Exception(cause)
