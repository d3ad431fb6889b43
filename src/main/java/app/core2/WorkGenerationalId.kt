/*
 * Identifies one generation of a work spec: equal only when both the spec id and the generation
 * match, hashed from both, and printed in a readable form.
 */
package app.core2

class WorkGenerationalId(@JvmField val workSpecId: String, @JvmField val generation: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WorkGenerationalId) {
            return false
        }
        if (workSpecId != other.workSpecId) {
            return false
        }
        if (generation != other.generation) {
            return false
        }
        return true
    }

    /**
     * Example: a spec id hash h and generation 2 give h*31+2, so equal ids yield equal hashes.
     */
    override fun hashCode(): Int {
        val result = workSpecId.hashCode() * 31
        return generation.hashCode() + result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("WorkGenerationalId(workSpecId=")
        sb.append(workSpecId)
        sb.append(", generation=")
        sb.append(generation)
        sb.append(')')
        return sb.toString()
    }
}
