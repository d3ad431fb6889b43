/*
 * Singleton helper around the app's media: it reads bundled JSON assets and rewrites their local
 * server port, lists the video urls stored in Pref, builds ExoPlayer media sources and starts
 * video downloads. getInstance creates the single instance from the first context it gets, keeping
 * only its application context. Data goes from the assets through readData and localUrl to the
 * callers of getData and getDataHot, while playback goes through createMediaSource, which builds a
 * fresh SourceFactory on each call. The open download connection is the one piece of mutable state
 * shared with callers.
 */
package com.milerio.animal.aimix.utils

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import app.media.VideoDownloadTask
import com.tellarex.ads.control.utils.Pref
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's media helper: the local character and hot-couple data, the media sources of the
 * players, the video download and the cached (fully played) video urls.
 *
 * The encoded strings of the app (remote links, keys) were decoded by a native library
 * (decryptTextCpp) that is not part of this build: its stand-in decodes nothing and returns "".
 */
class MediaCacheManager private constructor(context: Context) {

    /**
     * Kept as the application context so the long-lived singleton never holds on to an Activity.
     */
    private val appContext: Context = context.applicationContext

    /** The open download connection, if any; a new download or stopping the screen disconnects it. */
    var currentConnection: HttpURLConnection? = null

    /**
     * Read-only alias of currentConnection; both read the same field.
     */
    val connection: HttpURLConnection?
        get() = currentConnection

    /** Stand-in of the native decoder (not served): decodes nothing. */
    fun decryptTextCpp(context: Context, text: String): String = ""

    /**
     * decrypt, decode and decryptTextCpp share one path and give the same result.
     */
    fun decrypt(context: Context, text: String): String = decryptTextCpp(context, text)

    fun decode(context: Context, text: String): String = decryptTextCpp(context, text)

    /** The media server's key, kept encoded by the native library: nothing is decoded. */
    fun getKey(context: Context): String = decryptTextCpp(context, "")

    /** The local character data (JSON list of characters with their couples). */
    fun getData(context: Context): String = readData(context, "data/characters.json")

    /** The local hot-couple data (JSON list of characters with their couples). */
    fun getDataHot(context: Context): String = readData(context, "data/hot_couples.json")

    /**
     * Reads the whole asset as text, and use closes the reader even when reading fails. The text
     * then goes through localUrl. A missing asset path makes AssetManager.open throw.
     */
    private fun readData(context: Context, path: String): String =
        localUrl(context.assets.open(path).bufferedReader().use { it.readText() })

    /** The urls of the videos played in full (kept under KEY_URL_DONE_NEW), which the cache holds. */
    suspend fun loadMedia(filter: String?): List<String> =
        Pref.getString("KEY_URL_DONE_NEW", "").split(",")
            .filter { it.isNotBlank() && (filter == null || it.contains(filter)) }

    /**
     * Runs block once with every stored url and no filter. A stored "u1,,u2" gives [u1, u2],
     * because blank parts are dropped.
     */
    suspend fun collectCachedUrls(block: suspend (List<String>) -> Unit) {
        block(loadMedia(null))
    }

    /**
     * Each call builds a new SourceFactory, and with it a new DefaultMediaSourceFactory.
     */
    fun createMediaSource(context: Context, key: String, mediaItem: MediaItem): MediaSource =
        sourceFactory(context).createSource(context, key, mediaItem)

    /**
     * Alias of createMediaSource with the same arguments and result.
     */
    fun buildMediaSource(context: Context, key: String, mediaItem: MediaItem): MediaSource =
        createMediaSource(context, key, mediaItem)

    /**
     * Another alias of createMediaSource.
     */
    fun a(context: Context, key: String, mediaItem: MediaItem): MediaSource =
        createMediaSource(context, key, mediaItem)

    /**
     * Downloads videoUrl into the public Movies folder as fileName (with a time stamp), on the IO
     * dispatcher; progress, the saved Uri or the failure come back on the main thread.
     */
    fun downloadVideoBackground(
        context: Context,
        videoUrl: String,
        fileName: String,
        onProgress: (Int) -> Unit,
        onResult: (Uri) -> Unit,
        onFailed: (Exception?) -> Unit
    ) {
        // Uses a new scope on the IO dispatcher that is not tied to any lifecycle. This call
        // returns at once, and the download runs until VideoDownloadTask.run returns.
        CoroutineScope(Dispatchers.IO).launch {
            // The task's completion lambda gets a Uri and a second value; only the Uri reaches
            // onResult, and the second value is dropped.
            VideoDownloadTask(fileName, context, onFailed, videoUrl, this@MediaCacheManager, onProgress) { uri, _ ->
                onResult(uri)
            }.run()
        }
    }

    /** Builds the media sources of the players. */
    class SourceFactory(context: Context) {
        /**
         * One DefaultMediaSourceFactory per SourceFactory, built from the application context.
         */
        private val factory = DefaultMediaSourceFactory(context.applicationContext)

        /**
         * context and key are not read here; the source is built from mediaItem alone.
         */
        fun createSource(context: Context, key: String, mediaItem: MediaItem): MediaSource =
            factory.createMediaSource(mediaItem)
    }

    companion object {
        /**
         * The data and the server config name a local server at 127.0.0.1:18080; a run or a test
         * points them at another port with the system property "aimix.media.port".
         */
        @JvmStatic
        fun localUrl(text: String): String {
            // With the property unset, the text comes back unchanged.
            val port = System.getProperty("aimix.media.port") ?: return text
            return text.replace("//127.0.0.1:18080/", "//127.0.0.1:$port/")
        }

        /**
         * Volatile so that a thread skipping the lock still sees a fully published instance.
         */
        @Volatile
        private var instance: MediaCacheManager? = null

        /**
         * Double-checked creation: the first caller's context builds the instance, and later
         * contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): MediaCacheManager =
            instance ?: synchronized(this) {
                // Checked again under the lock so that two threads racing past the first null
                // check create only one instance.
                instance ?: MediaCacheManager(context).also { instance = it }
            }

        /**
         * Creates the singleton ahead of first use; later calls only return the existing instance.
         */
        @JvmStatic
        fun initialize(context: Context) {
            getInstance(context)
        }

        @JvmStatic
        fun sourceFactory(context: Context): SourceFactory = SourceFactory(context)

        /**
         * Returns the companion itself, so e.getInstance(...) and getInstance(...) are the same
         * call.
         */
        val e: Companion
            get() = this

        /**
         * Returns the same instance as getInstance.
         */
        fun p(context: Context): MediaCacheManager = getInstance(context)
    }
}
