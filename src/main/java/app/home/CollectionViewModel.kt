package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.CollectionDao
import com.milerio.animal.aimix.data.local.entity.Collection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CollectionViewModel(application: Application,private val repository: CollectionDao) :
    AndroidViewModel(application) {

    val favoriteData = MutableLiveData<ArrayList<Collection>>()
    val recentData = MutableLiveData<ArrayList<Collection>>()
    val allData = MutableLiveData<ArrayList<Collection>>()
    private var keyword = ""
    private var items = ArrayList<Collection>()
    private val allItems = ArrayList<Collection>()
    private val favoriteItems = ArrayList<Collection>()
    private val recentItems = ArrayList<Collection>()
    private var stateFlag = -3690
    private val selectedData = MutableLiveData<Collection>()
    private val statusData = MutableLiveData<Int>()
    private val liveState = MutableLiveData<Int>()
    private var collectJob: Job? = null
    private var currentCollection: Collection? = null
    private var retryCount = 0
    private var loaded = false
    private var timestamp = 0L
    private var onRecentChanged: ((Collection) -> Unit)? = null
    private var onFavoriteChanged: ((Collection) -> Unit)? = null
    private var onAllChanged: ((Collection) -> Unit)? = null
    private var onDataChanged: ((Collection) -> Unit)? = null
    private var sortOrder: Int = 0
    private var pendingCollection: Collection? = null
    private var onCollectionLoaded: ((Collection) -> Unit)? = null

    /**
     * Any key other than "favorite_data" or "recent_data", including an empty string, falls back
     * to allData.
     */
    fun liveDataFor(dataType: String): MutableLiveData<ArrayList<Collection>> =
        when (dataType) {
            "favorite_data" -> favoriteData
            "recent_data" -> recentData
            else -> allData
        }

    fun searchCollections(query: String) {
        viewModelScope.launch(Dispatchers.Main,
            block = searchCollectionsBlock(query,this@CollectionViewModel))
    }

    fun loadCollection(collection: Collection) {
        // Only one load runs at a time: a newer call cancels the previous job, so a stale
        // collection is never posted or inserted after it.
        collectJob?.cancel()
        collectJob = viewModelScope.launch(Dispatchers.IO, block = {
            val updated = collection.copy(
                favorited = repository.getCollectionById(collection.id)?.favorited
                    ?: collection.favorited
            )
            currentCollection = updated
            liveState.postValue(GlobalConstants.STATE_LOADING)
            delay(CommonConstants.ROUTINE_DELAY)
            selectedData.postValue(updated)
            repository.insert(updated)
            pendingCollection = null
            delay(CommonConstants.ROUTINE_DELAY_LONG)
            onCollectionLoaded?.invoke(updated)
        })
    }

    /**
     * Each type notifies the two lists other than its own; any other type value notifies nobody.
     */
    fun notifyCallbacks(type: Int, data: Collection) {
        when (type) {
            0 -> {
                onFavoriteChanged?.invoke(data)
                onAllChanged?.invoke(data)
            }
            1 -> {
                onRecentChanged?.invoke(data)
                onAllChanged?.invoke(data)
            }
            2 -> {
                onFavoriteChanged?.invoke(data)
                onRecentChanged?.invoke(data)
            }
        }
    }
}
