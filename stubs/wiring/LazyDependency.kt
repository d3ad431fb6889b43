// Stand-in for a Dagger Provider of DataTransport's component (not served).
package wiring

fun interface LazyDependency {
    fun get(): Any?
}
