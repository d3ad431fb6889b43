// Renamed name of kotlin.jvm.functions.Function0, as the splash start task is held: the real function type.
package R2

typealias d_2 = () -> Any?
