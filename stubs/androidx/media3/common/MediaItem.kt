// Stand-in for media3's MediaItem (media3 not served): an id, a uri and a cache key.
package androidx.media3.common

/**
 * The uri and cache key are strings on the item; media3 holds them in localConfiguration.
 */
class MediaItem(val mediaId: String, val uri: String?, val customCacheKey: String?) {
    companion object {
        @JvmStatic
        fun fromUri(uri: String): MediaItem = MediaItem("", uri, null)

        @JvmStatic
        fun fromUri(uri: android.net.Uri): MediaItem = fromUri(uri.toString())
    }

    class Builder {
        private var mediaId = ""
        private var uri: String? = null
        private var customCacheKey: String? = null
        fun setMediaId(mediaId: String) = apply { this.mediaId = mediaId }
        fun setUri(uri: String?) = apply { this.uri = uri }
        fun setCustomCacheKey(key: String?) = apply { customCacheKey = key }
        fun build() = MediaItem(mediaId, uri, customCacheKey)
    }
}
