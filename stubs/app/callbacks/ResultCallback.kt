// Renamed name of kotlin.jvm.functions.Function1.
package app.callbacks

interface ResultCallback : (Any?) -> Any?
