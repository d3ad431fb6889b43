package app.home

import app.collection.db.CollectionCallable
import O1.g_2

class FirstCollectionLoader(private val repository: CollectionViewModel) {


    suspend fun load() {
        // The favourites as stored now: the list on screen may predate the favourite just added.
        val list = repository.repository.getCollections("favorite_data")
        // Nothing happens when there is no favourite; the later lookups run only when at least
        // one entry exists.
        if (list.isNullOrEmpty()) return

        // The favourite of the collection on screen (its latest copy), not just any favourite.
        val collection = list.lastOrNull { it.video == repository.currentCollection?.video } ?: return
        val dao = repository.repository.dao
        g_2.c(dao.database, CollectionCallable(1, dao, collection))
        repository.searchCollections(collection.type)
    }
}
