/*
 * Handles clicks on the slide image view. Each branch passes a fixed event name and the context to
 * j_2.q, then asks NavigationHelper.navigateSafely to go to a destination chosen by clickType,
 * using j_2.h applied to the slide view. For types 0 and 1 the argument must be a View, and for
 * every other type it must be a Collection; a mismatch throws ClassCastException.
 */
package ui.screens

import android.content.Context
import android.view.View
import app.evolution.EvolutionAction as CollectionDirection
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.ui.customs.SlideImageView
import androidx.navigation.ActionOnlyNavDirections as ActionDirection
import navigation.NavigationHelper

class SlideImageClickListener(
    private val context: Context,
    private val slideView: SlideImageView,
    private val clickType: Int
) : (Any?) -> Unit {

    /**
     * clickType 0 opens settings, 1 opens premium, and any other value treats the argument as a
     * Collection.
     */
    override fun invoke(value: Any?) {
        when (clickType) {
            0 -> {
                value as View
                SlideImageView.defaultPosition
                com.facebook.appevents.j_2.q(context, "ai_fusion_btn_settings")
                NavigationHelper.navigateSafely(
                    com.facebook.appevents.j_2.h(slideView),
                    ActionDirection(R.id.settings)
                )
            }
            1 -> {
                value as View
                SlideImageView.defaultPosition
                com.facebook.appevents.j_2.q(context, "ai_fusion_btn_premium")
                NavigationHelper.navigateSafely(
                    com.facebook.appevents.j_2.h(slideView),
                    ActionDirection(R.id.premiumFragment)
                )
            }
            else -> {
                // Here value is the tapped Collection, not a View.
                val entity = value as Collection
                SlideImageView.defaultPosition
                com.facebook.appevents.j_2.q(context, "ai_fusion_btn_try_now")
                // Builds a per-item name from the video file name, for example clip.mp4 gives
                // try_now_clip. replace removes every .mp4 occurrence, not only a trailing one.
                com.facebook.appevents.j_2.q(context, "try_now_" + entity.video.replace(".mp4", ""))
                // The whole entity goes into the direction, so the destination receives the
                // selected collection.
                NavigationHelper.navigateSafely(
                    com.facebook.appevents.j_2.h(slideView),
                    CollectionDirection(entity)
                )
            }
        }
    }
}
