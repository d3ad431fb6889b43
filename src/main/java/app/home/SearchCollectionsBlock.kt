package app.home

import kotlinx.coroutines.CoroutineScope

/**
 * The body searchCollections launches: reads the collections of one type ("favorite_data",
 * "recent_data", or all) again into the view model's list.
 */
fun searchCollectionsBlock(query: String, viewModel: CollectionViewModel): suspend CoroutineScope.() -> Unit = {
    FavoriteVideosLoader(query, viewModel).load()
}
