/*
 * Provides Kotlin extension and helper functions for views: index-carrying click listeners, Glide
 * image loading into image views, and building cache-key lists and image base URLs from strings
 * decrypted by MediaCacheManager. Each URL helper prefers the encrypted image link from AdConfig2
 * when it is longer than 10 characters. Otherwise it falls back to a built-in encrypted string.
 * Every helper calls MediaCacheManager.getInstance(context) again rather than keeping an instance.
 */
package app.media

import ads.AdConfig2
import android.content.Context
import android.util.Base64
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.clicks.IndexClickListener
import app.core2.ScheduleCallback
import callbacks.ResultCallback
import com.milerio.animal.aimix.utils.MediaCacheManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

fun View.setIndexClickListener(index: Int, handle: ResultCallback) {
    val listener = IndexClickListener(index, handle)
    this.setOnClickListener(listener)
}

/**
 * Because containsKey is checked first, a key that is mapped to null gives the same null result as
 * a key that is missing.
 */
fun <K, V> Map<K, V>.getOrNull(key: K): V? =
    if (this.containsKey(key)) this.get(key) else null

val pool = ScheduleCallback(11)
internal var counter: Long = 0

fun AppCompatImageView.loadAuthedImage(url: String) {
    val builder = LazyHeaders.Builder()
    // The cache manager's key is sent as a Basic Authorization header.
    val key = MediaCacheManager.getInstance(context).getKey(context)
    // NO_WRAP keeps the encoded value on one line with no trailing newline, so it can be used as a
    // single header value.
    val credential = "Basic " + Base64.encodeToString(key.toByteArray(), Base64.NO_WRAP)
    builder.addHeader("Authorization", credential)
    val headers = builder.build()
    val imageUrl = GlideUrl(url.toString(), headers)
    val target = Glide.with(this)
        .asDrawable()
        .load(imageUrl)
        .centerCrop()
        .into(this)
    // waitForLayout holds the request until the view has a size, and clearOnDetach clears the
    // request when the view detaches from its window.
    target.waitForLayout()
    target.clearOnDetach()
}

/**
 * Uses the same Glide setup as loadAuthedImage, but sends no headers and loads by resource id.
 */
fun AppCompatImageView.loadResourceImage(id: Int?) {
    val target = Glide.with(this)
        .asDrawable()
        .load(id)
        .centerCrop()
        .into(this)
    target.waitForLayout()
    target.clearOnDetach()
}

/**
 * The first list holds keys that end in the username, and the second holds keys to remove. When
 * the configured link has 10 or fewer characters, the result has two cache keys and two removal
 * keys. A longer link adds two more cache keys.
 */
fun buildCacheKeys(context: Context, username: String): Pair<Any?, Any?> {
    val cacheKeys = mutableListOf<String>()
    val keysToRemove = mutableListOf<String>()
    // The cast throws if the config value is not a String.
    val linkEncrypt = AdConfig2.linkServerEncrypt.value as String
    if (linkEncrypt.length > 10) {
        val restrictedPrefix = MediaCacheManager.getInstance(context).decrypt(context, linkEncrypt)
        cacheKeys.add(restrictedPrefix + username)
        cacheKeys.add("$restrictedPrefix:r")
    }
    val encrypt = MediaCacheManager.getInstance(context)
        .decrypt(context, "tS62RIfOt7giV4rEb4cKr38BeZmhdnbYu6FTCfn5z/JDiMo8lMWTBQ==")
    val prefix = MediaCacheManager.getInstance(context)
        .decrypt(context, "tS62RIfOt7giV4rEb4cKr38BeZmhdnbYu6FTCfn5z/JDiMo8lMWTBQ==")
    cacheKeys.add(encrypt + username)
    keysToRemove.add("$encrypt:l")
    cacheKeys.add(prefix + username)
    keysToRemove.add("$prefix:sl")
    return Pair(cacheKeys, keysToRemove)
}

fun MutableMap<Any?, Any?>.putEvolutionKey(username: Any?, isPremium: Boolean) {
    // The username is written when the key is absent; an existing value is replaced only when
    // isPremium is true, so a non-premium call never overwrites it.
    if (this.containsKey("evolution_key") && isPremium) {
        this["evolution_key"] = username
    } else if (!this.containsKey("evolution_key")) {
        this["evolution_key"] = username
    }
}

internal fun getAvatarBaseUrl(context: Context): String {
    // The configured link gets a "/avatar/" suffix, while the fallback string is used as
    // decrypted, with nothing appended.
    return if (AdConfig2.getLinkImageEncrypt().length > 10) {
        MediaCacheManager.getInstance(context).decrypt(context, AdConfig2.getLinkImageEncrypt()) + "/avatar/"
    } else {
        MediaCacheManager.getInstance(context)
            .decrypt(context, "tS62RIfOt7gLcCPWjTdp4V9SHiww4KGks/UZh9xB2NfHj8fRkjYxW4adMMlFKusg")
    }
}

internal fun getCoupleBaseUrl(context: Context): String {
    // Follows the same choice as getAvatarBaseUrl, but the configured link gets a "/couple/"
    // suffix.
    return if (AdConfig2.getLinkImageEncrypt().length > 10) {
        MediaCacheManager.getInstance(context).decrypt(context, AdConfig2.getLinkImageEncrypt()) + "/couple/"
    } else {
        MediaCacheManager.getInstance(context)
            .decrypt(context, "tS62RIfOt7gLcCPWjTdp4V9SHiww4KGks/UZh9xB2Nf6gPCgP3On6jP8AcDVRGe1")
    }
}

internal fun getResultBaseUrl(context: Context): String {
    // Follows the same choice as getAvatarBaseUrl, but the configured link gets a "/result/"
    // suffix.
    return if (AdConfig2.getLinkImageEncrypt().length > 10) {
        MediaCacheManager.getInstance(context).decrypt(context, AdConfig2.getLinkImageEncrypt()) + "/result/"
    } else {
        MediaCacheManager.getInstance(context)
            .decrypt(context, "tS62RIfOt7gLcCPWjTdp4V9SHiww4KGks/UZh9xB2NdlHnorRLwWLsZR597gc0CH")
    }
}
