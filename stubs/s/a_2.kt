// Renamed name of a one-method function interface of the AppLovin SDK internals (not served): apply maps a value.
package s

interface a_2 {
    fun apply(value: Any?): Any?
}
