// Renamed name of a merged Kotlin lambda: kind 1 is a class-value cache's "compute the entry for this class" step,
// which runs the compute function held in the target's `first` slot on the class.
package D1

class p_2(private val kind: Int, private val target: Any?, private val arg: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val holder = target ?: throw NullPointerException("p_2 kind $kind has no target")
        val compute = holder.javaClass.getField("first").get(holder) as (Any?) -> Any?
        return compute(arg)
    }
}
