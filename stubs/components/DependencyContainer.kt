// Stand-in for Firebase's ComponentContainer (Firebase not served): hands out the dependencies a component asks for.
package components

interface DependencyContainer {
    fun get(type: Class<*>): Any?
}
