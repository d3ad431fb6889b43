/*
 * Runs a CollectionCallable built with 0 for this collection through g_2.c on the DAO's database,
 * then reloads the search for the collection's type.
 */
package app.home

import app.collection.db.CollectionCallable
import O1.g_2

class CollectionTypeUpdater(private val repository: CollectionViewModel, private val collection: com.milerio.animal.aimix.data.local.entity.Collection) {

    suspend fun update() {
        val dao = repository.repository.dao
        g_2.c(dao.database, CollectionCallable(0, dao, collection))
        repository.searchCollections(collection.type)
    }
}
