// Renamed name of Kotlin's CoroutineContext.Element: hands on to the real type.
package X9

typealias i_2 = kotlin.coroutines.CoroutineContext.Element
