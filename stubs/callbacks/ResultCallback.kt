// Renamed names of kotlin.jvm.functions.Function1 (ResultCallback), Function0 (VoidCallback) and Function2 (BiResultCallback).
package callbacks

/** Function1 (the same callback app.callbacks.ResultCallback names). */
interface ResultCallback : app.callbacks.ResultCallback {
    /** The object a merged callback acts for, where it has one. */
    val target: Any?
        get() = null
}

/** Function0 */
interface VoidCallback : () -> Any?

/** Function2 */
interface BiResultCallback : (Any?, Any?) -> Any?
