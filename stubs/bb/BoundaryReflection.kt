// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil (not served): views an object as a boundary type.
package bb

object BoundaryReflection {
    @JvmStatic fun castTo(type: Class<*>, obj: Any?): Any? = obj?.let { type.cast(it) }
    @JvmStatic fun castBoundaryAs(type: Class<*>, obj: Any?) = castTo(type, obj)
}
