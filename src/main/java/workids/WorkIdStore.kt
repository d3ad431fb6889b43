/*
 * Stores a list of work UUIDs as a single JSON string under one key in a Preferences DataStore.
 * addWorkId and removeWorkId each load the list, change it and save it back while holding a mutex
 * shared through the companion, so two such updates in one process cannot overwrite each other.
 * loadWorkIds and saveWorkIds take no lock themselves, and callers that use them directly bypass
 * that protection. The companion forwards removal to one shared instance.
 */
package workids

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import json.GsonHolder
import json.WorkIdsTypeToken
import java.io.IOException
import java.util.UUID

class WorkIdStore {

    val Context.dataStore: androidx.datastore.core.DataStore<Preferences> by preferencesDataStore(
        name = "notification_man_preferences"
    )

    companion object {
        private val cache = IdCache(16)

        private val workIdsKey = stringPreferencesKey("worker_ids_key")

        // Lives in the companion, so every WorkIdStore instance serialises on the same lock.
        private val workIdsMutex = Mutex()

        /** The one store, so the DataStore file is opened once. */
        val instance = WorkIdStore()

        suspend fun removeWorkId(context: Context, id: UUID) = instance.removeWorkId(context, id)
    }

    suspend fun removeWorkId(context: Context, id: UUID) {
        workIdsMutex.withLock {
            val res = loadWorkIds(context)
            // Removes only the first matching entry, and if the id is absent the unchanged list is
            // still written back.
            res.remove(id)
            saveWorkIds(context, res)
        }
    }

    suspend fun loadWorkIds(context: Context): ArrayList<UUID> {
        val results = ArrayList<UUID>()

        // Fall back to empty preferences when the store cannot be read
        val preferences = context.dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    // A read IOException makes the load return an empty list, while any other
                    // exception propagates to the caller.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .first()

        val jsonArr = preferences[workIdsKey]

        var res: List<UUID>? =
            null
        if (jsonArr != null) {
            val gson = GsonHolder.gson
            try {
                // Malformed JSON is printed and treated as no stored ids.
                res = gson.fromJson(jsonArr, WorkIdsTypeToken().type) as List<UUID>?
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }

        if (res != null && res.isNotEmpty()) {
            results.addAll(res)
        }

        return results
    }

    suspend fun saveWorkIds(context: Context, ids: List<UUID>) {
        context.dataStore.edit { settings ->
            var payload: String? = null

            try {
                payload = GsonHolder.gson.toJson(ids)
            } catch (err: Exception) {
                err.printStackTrace()
            }

            // A null or blank payload leaves the previously stored value untouched, and an empty
            // list still serialises to "[]" and is written.
            if (!payload.isNullOrBlank()) {
                settings[workIdsKey] = payload
            }
        }
    }

    suspend fun addWorkId(context: Context, id: UUID) {
        workIdsMutex.withLock {
            val res = loadWorkIds(context)
            // No duplicate check is made, so adding the same id twice stores it twice.
            res.add(id)
            saveWorkIds(context, res)
        }
    }
}
