/*
 * Dispatches clicks that also carry an item index, selecting the action by `kind` and casting
 * `target` to the matching type. The kinds cover settings options, debounced sound buttons,
 * language selection, another view handler and page indicator dots. The secondary constructor
 * builds kind 1 from an index and a callback.
 */
package app.clicks

import android.media.MediaPlayer
import android.view.View
import app.language.LanguageAdapter
import app.language.model.LanguageItem
import app.ui.ViewUtils
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class IndexClickListener(val target: Any, val index: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as OptionAdapter).run {
                // Choosing the option that is already selected skips applying it, but the window
                // closes either way.
                if (index != selectedIndex) {
                    PlayerControlPanel.applySelection(owner, values[index])
                }
                owner.settingsWindow.dismiss()
            }
            1 -> {
                val now = System.currentTimeMillis()
                // ignore clicks that come within 500 ms of the previous one
                if (now - ViewUtils.lastClickTime <= 500) return
                // The shared timestamp moves only on accepted clicks, so clicks at 0, 400 and 800
                // ms fire at 0 and 800, because the rejected click at 400 leaves lastClickTime at
                // 0.
                ViewUtils.lastClickTime = now
                val sounds = ViewUtils.sounds
                // Indexes 0 and 1 rewind and play their own sound, while other indexes play
                // nothing but still invoke the callback.
                when (index) {
                    0 -> {
                        (sounds.primaryPlayer as MediaPlayer?)?.seekTo(0)
                        (sounds.primaryPlayer as MediaPlayer?)?.start()
                    }

                    1 -> {
                        (sounds.secondaryPlayer as MediaPlayer?)?.seekTo(0)
                        (sounds.secondaryPlayer as MediaPlayer?)?.start()
                    }
                }
                (target as (Any?) -> Any?).invoke(view)
            }
            2 -> (target as LanguageAdapter).run {
                firstLoad = false
                // The callback receives the item before the selection fields change, so it still
                // sees the previous flag and language.
                onItemClick?.invoke(items[index])
                selectedFlag = (items[index] as LanguageItem).flag
                selectedLanguage = (items[index] as LanguageItem).code
                notifyDataSetChanged()
            }
            3 -> (target as com.my.target.g_2.a_2).a(index, view)
            else -> (target as WormDotsIndicator).run {
                // A null pager counts as zero pages, so the check fails and the `!!` below is
                // reached only when a pager is present.
                if (dotsClickable && index < pager?.count ?: 0) {
                    pager!!.g(index)
                }
            }
        }
    }

    /**
     * Lets callers pass just an index and a callback, and the callback becomes the target of the
     * debounced kind 1.
     */
    @Suppress("UNUSED")
    constructor(index: Int, handle: (Any?) -> Any?) :
            this(handle, index, 1)
}
