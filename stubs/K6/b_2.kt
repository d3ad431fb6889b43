// Renamed name of Kotlin's JvmClassMapping (KClass.java): hands on to the real one.
package K6

object b_2 {
    @JvmStatic
    fun q(kClass: kotlin.reflect.KClass<*>): Class<*> = kClass.java
}
