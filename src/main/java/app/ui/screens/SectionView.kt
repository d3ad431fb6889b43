/*
 * The two handlers are public vars with defaults, so the adapter can replace or clear them. The
 * defaults build a new handler object on every call.
 */
package app.ui.screens

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.handlers.UiClickHandler
import com.milerio.animal.aimix.data.remote.models.Character
import ui.screens.ClickActionHandler

/**
 * One category row of home page 0 (EvolutionAdapter adds the category card into it). A character
 * tap opens choose-character (UiClickHandler kind 1); "see more" opens the category's grid
 * (ClickActionHandler kind 0).
 */
class SectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * The default passes the clicked item straight to UiClickHandler.
     */
    var onItemClick: ((Any?) -> Unit)? = { UiClickHandler(this, 1).invoke(it) }

    var onSeeMoreClick: ((String, List<Character>) -> Unit)? =
        { name, characters -> ClickActionHandler(0, this, name, characters).invoke(this) }
}
