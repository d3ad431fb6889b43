// Renamed name of a consumer callback (java.util.function.Consumer's shape).
package function

fun interface ResultConsumer {
    fun accept(value: Any?)
}
