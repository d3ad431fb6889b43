// Renamed name of javax.inject's Provider: gives an instance.
package inject

interface InstanceProvider {
    fun get(): Any
}
