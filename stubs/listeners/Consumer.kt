// Stand-in for a Consumer (java.util.function style) as a merged library class uses it.
package listeners

fun interface Consumer {
    fun accept(value: Any?)
}
