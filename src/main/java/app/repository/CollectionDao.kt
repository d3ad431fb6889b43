/*
 * Each read builds a query with one ? placeholder and binds its value. It then passes the DAO's
 * database and a CollectionQueryCallable to g_2.b. Insert passes a CollectionCallable to g_2.c.
 */
package app.repository

import O1.g_2
import O1.w_2
import android.os.CancellationSignal
import app.collection.db.CollectionCallable
import app.collection.db.CollectionQueryCallable
import com.milerio.animal.aimix.data.local.entity.Collection

/**
 * Repository over the Room DAO: the collections of one type ("favorite_data", "recent_data"), one
 * collection by id, and inserts. Each call runs on Room's executors.
 */
class CollectionDao(val dao: app.collection.db.CollectionDao) {

    suspend fun getCollections(type: String): ArrayList<Collection> {
        val query = w_2.e(1, "SELECT * FROM Collection WHERE type = ?")
        // SQLite bind indexes start at 1; for example, "recent_data" fills the only placeholder.
        query.bindString(1, type)
        return g_2.b(dao.database, CancellationSignal(), CollectionQueryCallable(dao, query, 0))
    }

    suspend fun getCollectionById(id: Int): Collection? {
        val query = w_2.e(1, "SELECT * FROM Collection WHERE id = ?")
        // The Int id is widened to Long for bindLong.
        query.bindLong(1, id.toLong())
        // firstOrNull yields null when the result list is empty.
        return g_2.b<ArrayList<Collection>>(dao.database, CancellationSignal(), CollectionQueryCallable(dao, query, 0))
            .firstOrNull()
    }

    suspend fun insert(collection: Collection) {
        g_2.c(dao.database, CollectionCallable(0, dao, collection))
    }
}
