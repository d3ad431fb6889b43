// Renamed name of Kotlin's Intrinsics.stringPlus: joins two strings, a null one taken as "null".
package text

object NativeKeys {
    @JvmStatic
    fun combine(first: String?, second: Any?): String = first + second
}
