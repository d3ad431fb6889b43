/*
 * Two fixed delays of 100 and 300 ms that space out the loading steps.
 */
package app.home

/**
 * Pauses between the steps of loading a collection, in milliseconds.
 */
object CommonConstants {
    const val ROUTINE_DELAY = 100L
    const val ROUTINE_DELAY_LONG = 300L
}
