/*
 * A single-method callback that Kotlin or Java code can supply as a lambda.
 */
package app.listener

/** Told once the AppLovin SDK has finished initializing. */
fun interface MaxInitCallback {
    fun onSdkReady()
}
