/*
 * Loads the hot couples list from the remote encoded value, falling back to the data from
 * getDataHot when that value is empty or fails to parse. Any failure on the fallback yields an
 * empty list. It also restores the saved keyword from preferences and sets it and its parts on the
 * view model before publishing the list through statusData.
 */
package app.home

import ads.AdConfig2
import android.content.Context
import com.milerio.animal.aimix.utils.MediaCacheManager
import com.google.gson.Gson
import com.tellarex.ads.control.utils.Pref
import com.milerio.animal.aimix.data.remote.models.Character

class HotCouplesLoader(private val context: Context, private val viewModel: CollectionViewModel) {

    fun load() {
        val rawHotCouples = AdConfig2.hotCoupleEncrypt.value
        val hotCouples: List<Character> = if (rawHotCouples != "") {
            try {
                Gson().fromJson(
                    MediaCacheManager.getInstance(context).decryptTextCpp(context,rawHotCouples),
                    HotCouplesPrimaryType().b
                )
            } catch (e: Exception) {
                val fallback = MediaCacheManager.getInstance(context).getDataHot(context)
                try {
                    Gson().fromJson(fallback, HotCouplesFallbackType().b)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    emptyList()
                }
            }
        } else {
            val raw = MediaCacheManager.getInstance(context).getDataHot(context)
            try {
                Gson().fromJson(raw, HotCouplesSecondaryType().b)
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }

        val keyword = Pref.getString("hot_coupled", "")
        viewModel.keyword = keyword
        // Splitting on colons keeps empty parts, so "a:b" gives [a, b], and an empty keyword gives
        // a single empty entry.
        viewModel.savedVideos = keyword.split(":").toTypedArray().toMutableList()
        viewModel.statusData.value = hotCouples
    }
}
