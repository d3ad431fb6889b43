package app.home

import app.collection.db.CollectionCallable
import O1.g_2
import U9.j_2

class FirstCollectionLoader(private val repository: CollectionViewModel) {


    suspend fun load() {
        val list = repository.favoriteData.value
        // Nothing happens when favoriteData holds no list or an empty list; the later lookups run
        // only when at least one entry exists.
        if (list.isNullOrEmpty()) return

        val current = repository.favoriteData.value ?: return
        val collection = j_2.r0(current) ?: return
        val dao = repository.repository.dao
        g_2.c(dao.database, CollectionCallable(1, dao, collection))
        repository.searchCollections(collection.type)
    }
}
