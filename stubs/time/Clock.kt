// Stand-in for DataTransport's Clock (not served): the time in milliseconds.
package time

fun interface Clock {
    fun getTime(): Long
}
