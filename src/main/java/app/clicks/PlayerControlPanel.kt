/*
 * Keeps the settings state of a player control panel: the popup and the adapters it can show, the
 * chosen playback speed, and a toggle flag mirrored into the view's selected state.
 * showSettingsWindow puts a new list into the one popup each time, so one list shows at once.
 * applySelection keeps the speed, the speed list's selected index and the first settings row's
 * text in step.
 */
package app.clicks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.media3.common.Player

/**
 * The player's control panel (media3's PlayerControlView, not served): the player it controls, its
 * settings popup (a list of CollectionAdapter mode 0 rows and the playback-speed OptionAdapter) and
 * its toggle button state.
 */
class PlayerControlPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Nullable, because the panel can exist before a player is set.
     */
    var player: Player? = null

    val settingsWindow = PopupWindow(context)

    /** The settings button the popup anchors to. */
    val settingsButton: View = View(context)

    /** The settings rows: playback speed, then audio track. */
    val settingsAdapter = CollectionAdapter(this, arrayOf("Speed", "Audio track"), arrayOfNulls(2))

    /**
     * Labels and values are parallel arrays; applySelection finds a speed's label by the value's
     * index, e.g. 1.5f is index 2, label 1.5x.
     */
    val optionAdapter = OptionAdapter(this, arrayOf("0.5x", "1x", "1.5x", "2x"), floatArrayOf(0.5f, 1f, 1.5f, 2f))

    /** The audio track list of the settings popup. */
    val trackAdapter = TrackAdapter(this)

    /** Shows a list in the settings popup, anchored at the view. */
    fun showSettingsWindow(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>, anchor: View) {
        // Each call replaces the popup's content with a new list for this adapter, so the adapter
        // passed last is the one shown.
        settingsWindow.contentView = androidx.recyclerview.widget.RecyclerView(context).also { it.adapter = adapter }
        settingsWindow.showAsDropDown(anchor)
    }

    /** The playback speed picked last. */
    var playbackSpeed = 1f

    var toggleState = false

    /**
     * Keeps the flag and the view's selected state equal; writing toggleState directly would let
     * them differ.
     */
    fun updateToggleState(state: Boolean) {
        toggleState = state
        isSelected = state
    }

    companion object {
        /** Picks a playback speed from the speed list: keeps it, shows it in the speed row, marks it selected. */
        @JvmStatic
        fun applySelection(panel: PlayerControlPanel, speed: Float) {
            panel.playbackSpeed = speed
            // An exact float match: 2f finds index 3.
            panel.optionAdapter.selectedIndex = panel.optionAdapter.values.indexOfFirst { it == speed }
            (panel.settingsAdapter.items as Array<String?>)[0] = panel.optionAdapter.labels[panel.optionAdapter.selectedIndex]
            // Only row 0, the speed row whose value was just written, is bound again.
            panel.settingsAdapter.notifyItemChanged(0)
        }
    }
}

/** The control panel as the settings list names it. */
typealias ControlView = PlayerControlPanel
