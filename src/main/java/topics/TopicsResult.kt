/*
 * Holds parsed topics and an optional encrypted-topics list, and compares two results without
 * regard to element order.
 */
package topics

import java.util.Objects

class TopicsResult(
    val topics: List<BannerConfig>,
    val encryptedTopics: List<Any> = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TopicsResult) return false // Check type, then safe cast to that type

        // Sizes are checked first, then contents are compared as sets, so [a, a, b] and [a, b, b]
        // compare equal.
        if (topics.size != other.topics.size) return false
        if (encryptedTopics.size != other.encryptedTopics.size) return false

        return HashSet(topics) == HashSet(other.topics) &&
                HashSet(encryptedTopics) == HashSet(other.encryptedTopics)
    }

    override fun hashCode(): Int {
        return Objects.hash(topics, encryptedTopics)
    }

    override fun toString(): String {
        return "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
    }
}
