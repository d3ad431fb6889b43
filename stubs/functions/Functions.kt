// Renamed names of kotlin.jvm.functions.Function0/1/2 as implemented by Java callbacks and Kotlin function objects.
package functions

/** Function2 */
interface Function2 : (Any?, Any?) -> Any?

/** Function2 */
interface BinaryFunction : (Any?, Any?) -> Any?

/** Function1 */
interface ResultCallback : (Any?) -> Any?

/** Function0 */
interface VoidCallback : () -> Any?
