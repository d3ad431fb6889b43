// Stand-in for a log writer (unknown library): keeps the lines written.
package logging

class LogSink {
    @JvmField val lines = mutableListOf<String?>()

    companion object {
        @JvmStatic fun write(sink: LogSink?, line: String?) { sink?.lines?.add(line) }
    }
}
