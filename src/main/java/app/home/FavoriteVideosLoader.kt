/*
 * Loads collections into the view model's LiveData that matches the type. Favourites and recents
 * are fetched from the repository by type, and any other type runs a raw query over every
 * Collection row. For recents, the video URLs are also saved to the "couple_done" preference
 * before the list is published.
 */
package app.home

import app.collection.db.CollectionQueryCallable
import android.os.CancellationSignal
import com.tellarex.ads.control.utils.Pref
import O1.g_2
import O1.w_2
import com.milerio.animal.aimix.data.local.entity.Collection

class FavoriteVideosLoader(private val type: String, private val repository: CollectionViewModel) {

    suspend fun load() {
        when (type) {
            "favorite_data" -> {
                repository.favoriteData.value =repository.repository.getCollections(type)
            }

            "recent_data" -> {
                // Each URL is followed by a comma, so items with URLs a and b save "a,b,", and no
                // items save an empty string.
                var doneCouple = ""
                val data =repository.repository.getCollections(type)
                for (item in data.indices) {
                    val videoUrl = data[item].video
                    doneCouple += "$videoUrl,"
                }
                Pref.putString("couple_done",doneCouple)
                repository.recentData.value = data
            }

            else -> {
                val data = g_2.b<ArrayList<Collection>>(repository.repository.dao.database, CancellationSignal(),CollectionQueryCallable(repository.repository.dao, w_2.e(0, "SELECT * FROM Collection",),1
            ))
                repository.allData.value = data
            }
        }
    }
}
