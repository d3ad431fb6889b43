// Stand-in for a provider interface (javax.inject Provider as Play Core uses it): the same get() under the two
// names its implementers use.
package app.binder

/**
 * Each default calls the other, so an implementer must override one; Provider's get() has no
 * default.
 */
interface PlayCoreTaskSource {
    fun getTask(): Any? = createPlayerComponent()
    fun createPlayerComponent(): Any? = getTask()
}
