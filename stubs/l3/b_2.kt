// Renamed name of WorkManager's StartStopTokens: the start/stop token of each work generation, kept in b.
package l3

import androidx.work.impl.StartStopToken

class b_2 {
    /**
     * The map is unguarded, while WorkManager's StartStopTokens makes every call under a lock.
     */
    @JvmField val b = LinkedHashMap<q2.j_2, StartStopToken>()

    /** tokenFor: the token of the id, created on first use. */
    fun x(id: q2.j_2): StartStopToken = b.getOrPut(id) { StartStopToken(id) }

    /** remove(workSpecId): the tokens of every generation of the work, removed. */
    fun y(workSpecId: String): List<StartStopToken> {
        val ids = b.keys.filter { it.workSpecId == workSpecId }
        return ids.mapNotNull { b.remove(it) }
    }

    /** remove(id) */
    fun z(id: q2.j_2): StartStopToken? = b.remove(id)
}
