/*
 * Generates a sequence of integer ids: `start`, then `start + step`, and so on, each time also
 * building `idString` with an optional prefix. For example, prefix id 7, start 10 and step 5 give
 * "7/10" and then "7/15". Int.MIN_VALUE works as a sentinel for "nothing generated yet", so
 * `generateNewId` has to run before the id is read. `checkIdGenerated` enforces this by throwing.
 * Both mode branches currently compute the same result.
 */
package app.ids

class IdGenerator(prefixId: Int, val start: Int, val step: Int, val mode: Int) {
    // Int.MIN_VALUE as prefix id means "no prefix"
    val prefix: String = if (prefixId != Int.MIN_VALUE) prefixId.toString() + PREFIXED_MODE_SEPARATOR else ""

    /**
     * Int.MIN_VALUE here means no id has been generated yet.
     */
    var currentId: Int = Int.MIN_VALUE
    var idString: String = ""

    /**
     * Constructor for non-prefixed mode
     */
    constructor(start: Int, step: Int, mode: Int) : this(Int.MIN_VALUE, start, step, if (mode == PREFIXED_MODE) PREFIXED_MODE else NON_PREFIXED_MODE)

    fun generateNewId() {
        when (mode) {
            NON_PREFIXED_MODE -> {
                currentId = if (currentId == Int.MIN_VALUE) start else currentId + step
                idString = prefix + currentId
            }
            else -> {
                currentId = if (currentId == Int.MIN_VALUE) start else currentId + step
                idString = prefix + currentId
            }
        }
    }

    fun checkIdGenerated() {
        when (mode) {
            NON_PREFIXED_MODE -> if (currentId == Int.MIN_VALUE) throw IllegalStateException("generateNewId() must be called before retrieving ids.")
            else ->
                if (currentId == Int.MIN_VALUE)
                    throw IllegalStateException("generateNewId() must be called before retrieving ids.")
        }
    }

    companion object {
        private val PREFIXED_MODE = 1
        private val NON_PREFIXED_MODE = 0
        private val PREFIXED_MODE_SEPARATOR = "/"

    }
}
