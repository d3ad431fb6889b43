/*
 * Builds the character list from a remote encoded value, falling back to locally cached data, then
 * groups it by category and publishes the map through the view model's selectedData. If the last
 * source cannot be parsed, the list is empty and observers receive an empty map.
 */
package app.home

import ads.AdConfig2
import androidx.fragment.app.FragmentActivity
import com.milerio.animal.aimix.data.remote.models.Character
import com.milerio.animal.aimix.utils.MediaCacheManager
import com.google.gson.Gson

class CharacterGrouper(
    private val activity: FragmentActivity,
    private val viewModel: CollectionViewModel
) {

    fun group() {
        val rawCharacters = AdConfig2.charactersEncrypt.value
        // An empty remote value reads the cached data directly, while a non-empty one uses that
        // cache only when decoding or parsing throws.
        val characterList: List<Character> = if (rawCharacters != "") {
            try {
                Gson().fromJson(
                    MediaCacheManager.getInstance(activity).decryptTextCpp(activity,rawCharacters),
                    CharacterListType().b
                )
            } catch (e: Exception) {
                val fallback = MediaCacheManager.getInstance(activity).getData(activity)
                try {
                    Gson().fromJson(fallback, CharacterListFallbackType().b)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    emptyList()
                }
            }
        } else {
            val raw = MediaCacheManager.getInstance(activity).getData(activity)
            try {
                Gson().fromJson(raw, CharacterListSecondaryType().b)
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }

        }

        // nhóm theo category
        val grouped = mutableMapOf<String, MutableList<Character>>()
        // The map keeps insertion order, so categories cat, dog, cat give {cat=[first, third],
        // dog=[second]}.
        characterList.forEach { character ->
            val category = character.category
            if (!grouped.containsKey(category)) {
                grouped[category] = mutableListOf()
            }
            grouped[category]?.add(character)
        }

        viewModel.selectedData.value = grouped
    }
}
