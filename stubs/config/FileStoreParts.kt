// Stand-ins for Firebase Remote Config's ConfigStorageClient write task (Firebase not served): a private file and
// what is written to it.
package config

import android.content.Context

class FileStoreTask(@JvmField val fileStore: FileStore) {
    class FileStore(@JvmField val context: Context, @JvmField val fileName: String)
}

class FileWriteData(@JvmField val content: Any?)
