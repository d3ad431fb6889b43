// Renamed name of the attribution helper's event buffer: the text of every tracked event.
package logs

object EventLog {
    @JvmField val buffer = StringBuilder()
}
