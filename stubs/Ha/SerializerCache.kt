// Renamed names of kotlinx.serialization's class-keyed serializer cache (ClassValueCache, its references and entry):
// one entry per class, computed once and then reused.
package Ha

/** SerializerCache: the serializer of a class, or null. */
interface n0_2 {
    fun b(kClass: na.c_2): Da.c_2?
}

/** ClassValue of the per-class references. */
class q_2 : ClassValue<U_2>() {
    override fun computeValue(type: Class<*>): U_2 = U_2()
}

/** CacheReferences: a soft reference to the class's entry, and computing it once. */
class U_2 {
    @JvmField val a = Reference()

    class Reference {
        @Volatile private var value: java.lang.ref.SoftReference<Any?>? = null
        fun get(): Any? = value?.get()
        fun set(v: Any?) { value = java.lang.ref.SoftReference(v) }
    }

    @Synchronized
    fun a(factory: () -> Any?): Any? = a.get() ?: factory().also { a.set(it) }
}

/** CacheEntry: the serializer found for the class (null when it has none). */
class j_2(@JvmField val a: Da.c_2?)
