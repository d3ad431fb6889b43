// Stand-ins for Crashlytics' MetaDataStore and its JSON (Firebase not served): session files under a directory.
package metadata

import org.json.JSONObject
import java.io.File
import java.nio.charset.Charset

class MetaDataJson : JSONObject()

class MetaDataStore(@JvmField val fileStore: FileStore) {
    @JvmField val keys = HashMap<String?, Map<String, String>>()
    @JvmField val rollouts = HashMap<String?, List<*>>()

    /**
     * Keeps the map in memory; Crashlytics' MetaDataStore writes it to a session file.
     */
    fun writeKeyData(sessionId: String?, keyData: Map<String, String>, isInternal: Boolean) { keys[sessionId] = keyData }
    fun writeRolloutState(sessionId: String?, rollouts: List<*>) { this.rollouts[sessionId] = rollouts }

    class FileStore(@JvmField val root: File) {
        fun getSessionFile(sessionId: String?, name: String) = File(File(root, sessionId.toString()).apply { mkdirs() }, name)
    }

    companion object {
        @JvmField val UTF_8: Charset = Charsets.UTF_8
    }
}
