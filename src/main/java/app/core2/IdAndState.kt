package app.core2

import com.ironsource.adqualitysdk.sdk.network.A_2

import states.StateCodes

class IdAndState {
    @JvmField
    var id: String? = null
    @JvmField
    var state: Int = 0

    /**
     * Equal only when both id and state match. Two null ids count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdAndState) return false

        if (id != other.id) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id hashes as 0, so two null ids give the same hash as equals expects.
        val result = (id?.hashCode() ?: 0) * 31
        return StateCodes.hashOf(state) + result
    }

    override fun toString(): String {
        return "IdAndState(id=$id, state=${A_2.y(state)})"
    }
}
