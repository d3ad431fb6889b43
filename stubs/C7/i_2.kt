// Stand-in for Firebase Remote Config's ConfigFetchHandler (Firebase not served), under its renamed name. There is
// no server: a fetch fetches nothing, so the fetched values stay empty and the defaults stay in force.
package C7

import java.util.concurrent.Executor

class i_2(
    /** The executor fetches run on. */
    @JvmField val c: Executor,
    /** The fetched configs. */
    @JvmField val f: c_2,
    /** The settings. */
    @JvmField val h: k_2
) {
    /** Custom headers sent with each fetch. */
    @JvmField val i: Map<String, String> = HashMap()

    /** A fetch: no server answers, so it completes with an empty container. */
    fun fetch(customHeaders: Map<String, String>): e_2 = e_2.c().a()

    companion object {
        /** The default minimum fetch interval, in seconds (12 hours). */
        @JvmField
        val j: Long = 43200L

        /** The settings builder's default minimum fetch interval, in seconds. */
        @JvmField
        val k: Long = 43200L
    }
}
