// Renamed name of androidx.dynamicanimation's FloatPropertyCompat: a named float property of an object.
package app.core2

abstract class FloatProperty<T>(val name: String = "") {
    abstract fun get(target: T): Float
    abstract fun set(target: T, progress: Float)
}
