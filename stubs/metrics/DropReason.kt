// Stand-in for DataTransport's LogEventDropped.Reason (not served): why events were dropped, with its code.
package metrics

enum class DropReason(val number: Int) { MESSAGE_TOO_OLD(1) }
