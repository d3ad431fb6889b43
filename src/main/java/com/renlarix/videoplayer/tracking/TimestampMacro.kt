/*
 * Resolver for the timestamp placeholder. It reads iso8601Timestamp on each call and ignores the
 * error argument.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.encodeUriComponent
import com.renlarix.videoplayer.model.utils.iso8601Timestamp

internal object TimestampMacro : (VastError?) -> String {
    override fun invoke(vastError: VastError?): String {
        // The current ISO 8601 time is encoded because its colons and plus sign would not be
        // URL-safe.
        return iso8601Timestamp.encodeUriComponent()
    }
}
