/*
 * STATE_LOADING is false, the opposite of the loaded value true.
 */
package app.home

/**
 * States the view model posts on liveState (true: loaded).
 */
object GlobalConstants {
    const val STATE_LOADING = false
}
