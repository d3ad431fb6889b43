// Renamed name of kotlin.reflect.KClass: the real type.
package na

typealias c_2 = kotlin.reflect.KClass<*>
