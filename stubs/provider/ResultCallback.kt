// Stand-in for Firebase components' Provider (javax.inject style; Firebase not served).
package provider

fun interface ResultCallback {
    fun get(): Any?
}
