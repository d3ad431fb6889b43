// Renamed names of kotlin.jvm.functions.Function1 (l) and Function0 (a_2): the real function types.
package ga

typealias l = (Any?) -> Any?

typealias a_2 = () -> Any?
