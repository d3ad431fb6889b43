/*
 * Creates a MediaStore video entry in the Movies folder, then streams the file from the given URL
 * into it over an HTTP connection authorized with the cache manager's key. Progress percentages,
 * the finished Uri with its location, and failures each go back through their callbacks on the
 * main dispatcher. The open connection is kept on the cache manager so the next download can close
 * it first. If the transfer fails, the new entry is deleted.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import com.milerio.animal.aimix.utils.MediaCacheManager
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Downloads a video into the public Movies folder, reporting progress, the result or the failure.
class VideoDownloadTask(
    private val sourceUrl: String,
    private val context: Context,
    private val appScope: (Exception?) -> Unit,
    private val url: String,
    private val cacheManager: MediaCacheManager,
    private val dispatchScope: (Int) -> Unit,
    private val sink: (Uri, Any?) -> Unit
) {

    suspend fun run() {
        // The current time is added before the extension, so "clip.mp4" becomes
        // "clip_<millis>.mp4" and repeated downloads of one source get distinct names.
        val fileName = sourceUrl.substringBeforeLast(".") + "_" + System.currentTimeMillis() + "." + sourceUrl.substringAfterLast(".")
        val contentValues = ContentValues()
        val mimeType = "video/mp4"
        val appDirectory = Ref.ObjectRef<Any?>()
        val contentResolver = context.contentResolver
        contentValues.put("_display_name", fileName)
        contentValues.put("mime_type", mimeType)
        // From API 29 the entry is placed by relative path, and the sink later gets the folder
        // name. Older versions need the absolute file path, which the sink gets instead.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("relative_path", Environment.DIRECTORY_MOVIES)
            appDirectory.element = Environment.DIRECTORY_MOVIES
        } else {
            val destination = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), fileName)
            contentValues.put("_data", destination.absolutePath)
            appDirectory.element = destination.absolutePath
        }
        val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        // A failed insert is reported with a null exception, while the catch below always passes
        // the exception it caught.
        if (uri == null) {
            withContext(Dispatchers.Main) {
                appScope(null)
            }
            return
        }
        try {
            // If no stream can be opened, the method returns without calling any callback.
            val outputStream = contentResolver.openOutputStream(uri) ?: return
            outputStream.use { output ->
                val downloadUrl = URL(url)
                // Closes a download that is still open before starting a new one
                cacheManager.currentConnection?.disconnect()
                cacheManager.currentConnection = downloadUrl.openConnection() as HttpURLConnection
                // Flag 2 keeps the encoded key on one line so it fits in the header.
                val encodedKey = Base64.encodeToString(
                    cacheManager.getKey(context).toByteArray(Charsets.UTF_8),
                    2
                )
                val connection = cacheManager.currentConnection ?: throw IOException("Connection is null")
                connection.setRequestProperty("Authorization", "Basic $encodedKey")
                connection.connect()
                // Any status other than 200 is thrown, so the catch below deletes the entry and
                // reports the error.
                if (connection.responseCode != 200) {
                    throw IOException("HTTP ${connection.responseCode}: ${connection.responseMessage}")
                }
                val fileLength = connection.contentLength
                connection.inputStream.use { input ->
                    val data = ByteArray(4096)
                    var total = 0L
                    while (true) {
                        val count = input.read(data)
                        if (count == -1) break
                        output.write(data, 0, count)
                        total += count
                        // contentLength is -1 when the server sends no length, so progress is
                        // skipped; with 4096 bytes expected, 2048 written gives 50.
                        if (fileLength > 0) {
                            val progress = (total * 100 / fileLength).toInt()
                            withContext(Dispatchers.Main) {
                                dispatchScope(progress)
                            }
                        }
                    }
                }
                // This runs inside the output's use block, so the sink is called before the stream
                // is closed.
                withContext(Dispatchers.Main) {
                    UriCallbackSuspend(sink, uri, appDirectory).invoke()
                }
            }
        } catch (e: Exception) {
            // Removes the entry created above, so a half-written video is not left in the Movies
            // folder.
            contentResolver.delete(uri, null, null)
            withContext(Dispatchers.Main) {
                appScope(e)
            }
        }
    }
}
