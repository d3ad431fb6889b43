// Renamed names of kotlin.jvm.functions.Function1 (ResultCallback) and Function0 (VoidCallback).
package lambdas

/** Function1 */
interface ResultCallback : (Any) -> Any

/** Function0 */
interface VoidCallback : () -> Any
