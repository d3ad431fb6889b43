/*
 * Holds a global, mutable setting; @JvmField exposes it to Java as a plain static field.
 */
package flavor

/** The build flavor the layouts are chosen by: 0 the default layouts, 1 the alternative ones, 2 none. */
object BuildFlavor {
    @JvmField
    var current: Int = 0
}
