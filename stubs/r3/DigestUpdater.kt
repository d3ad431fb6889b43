// Renamed name of Glide's Option.CacheKeyUpdater: update() hands on to updateDigest().
package r3

import com.bumptech.glide.load.Option
import java.security.MessageDigest

interface DigestUpdater : Option.CacheKeyUpdater<Any> {
    fun updateDigest(bytes: ByteArray, value: Any?, digest: MessageDigest)

    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) =
        updateDigest(keyBytes, value, messageDigest)
}
