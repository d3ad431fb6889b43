// Stand-in for Firebase Sessions' UUID generator (Firebase not served).
package b5

import java.util.UUID

object UuidHolder {
    @JvmStatic val uuid: UUID get() = UUID.randomUUID()
}
