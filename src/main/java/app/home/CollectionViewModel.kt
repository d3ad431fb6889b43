package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.CollectionDao
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.data.remote.models.Character
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CollectionViewModel(application: Application,val repository: CollectionDao) :
    AndroidViewModel(application) {

    val favoriteData = MutableLiveData<ArrayList<Collection>>()
    val recentData = MutableLiveData<ArrayList<Collection>>()
    val allData = MutableLiveData<ArrayList<Collection>>()
    var keyword = ""

    /** The hot-coupled videos joined with ':' (the keyword HotCouplesLoader reads from Pref). */
    var items: String
        get() = keyword
        set(value) {
            keyword = value
        }
    val allItems = ArrayList<Collection>()
    val favoriteItems = ArrayList<Collection>()
    val recentItems = ArrayList<String>()
    private var stateFlag = -3690
    val selectedData = MutableLiveData<Map<String, List<Character>>>()
    val statusData = MutableLiveData<List<Character>>()
    @JvmField
    val liveState = MutableLiveData<Boolean>()
    private var collectJob: Job? = null
    var currentCollection: Collection? = null
    var retryCount = 0
    var isLoaded = false
    var lastEmitTime = 0L
    var onRecentChanged: ((Collection) -> Unit)? = null
    var onFavoriteChanged: ((Collection) -> Unit)? = null
    var onAllChanged: ((Collection) -> Unit)? = null
    var onDataChanged: ((Collection) -> Unit)? = null
    private var sortOrder: Int = 0
    var pendingCollection: Collection? = null
    var onCollectionLoaded: ((Collection) -> Unit)? = null

    /** Empty list results seen by a collection list (the second one hands on pendingCollection). */
    var loadCount = 0

    /** Takes the pending collection once the list is ready: the loaded callback under its list name. */
    val onCollectionReady: ((Collection) -> Unit)?
        get() = onCollectionLoaded

    /** What a tap on a collection of a collection list does; none set means the tap does nothing. */
    var onCollectionClick: ((Collection) -> Unit)? = null

    /** The collection loadCollection last saved. */
    val selectedCollection = MutableLiveData<Collection>()

    /** The connectivity state the splash waits for (liveState, as the connectivity collector names it). */
    val blockedState: MutableLiveData<Boolean>
        get() = liveState

    /** Badges the bottom navigation still has to show. */
    var badgeCount = 0

    /** Evolutions run so far (the interstitial interval counts them). */
    var evolutionCount = 0

    /** Results played in full. */
    var playFullCount = 0

    /** The hot-couple videos already seen (hot_coupled split on ':'). */
    var savedVideos: MutableList<String> = ArrayList()

    /** Slide queue of the home page: videos known, collections queued and skipped, videos to replace. */
    val knownVideos = ArrayList<String>()
    val queue = ArrayList<Collection>()
    val skipped = ArrayList<Collection>()
    val pendingVideos = ArrayList<String>()

    fun getAnimals(dataType: String): MutableLiveData<ArrayList<Collection>> = liveDataFor(dataType)

    fun getCollections(dataType: String): MutableLiveData<ArrayList<Collection>> = liveDataFor(dataType)

    /** Reads the collections of dataType ("favorite_data", "recent_data", anything else: all) into its list. */
    fun loadAnimals(dataType: String) {
        viewModelScope.launch(Dispatchers.Main) {
            FavoriteVideosLoader(dataType, this@CollectionViewModel).load()
        }
    }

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
                type = repository.getCollectionById(collection.id)?.type
                    ?: collection.type
            )
            currentCollection = updated
            liveState.postValue(GlobalConstants.STATE_LOADING)
            delay(CommonConstants.ROUTINE_DELAY)
            selectedCollection.postValue(updated)
            repository.insert(updated)
            // Its list is read again, so the collection tabs show it without a restart.
            searchCollections(updated.type)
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

    /** A selection changed in a list (its type from CollectionSourceCallback): tells the other lists. */
    fun updateCollection(type: Int, data: Collection) = notifyCallbacks(type, data)

    fun handleStyleSelection(type: Int, data: Collection) = notifyCallbacks(type, data)
}
