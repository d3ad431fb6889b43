// Stand-in for a Dagger Provider (javax.inject style; DataTransport not served).
package providers

interface InstanceProvider {
    fun get(): Any
}
