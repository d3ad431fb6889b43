// Stand-in for the renamed ad SDK's VAST macro formatting helpers (not served).
package com.renlarix.videoplayer.model.utils

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** URI-component encoding: spaces become %20, not '+'. */
fun String.encodeUriComponent(): String = URLEncoder.encode(this, "UTF-8").replace("+", "%20")

/** The values joined with commas, then encoded. */
fun List<String>.encodeUriComponent(): String = joinToString(",").encodeUriComponent()

/** The enum names joined with commas, encoded; "-1" when there are none. */
fun enumCollectionToString(values: Collection<Enum<*>>): String =
    if (values.isEmpty()) "-1" else values.map { it.name }.encodeUriComponent()

/** The current time in ISO 8601. */
val iso8601Timestamp: String get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(Date())
