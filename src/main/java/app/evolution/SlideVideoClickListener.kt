/*
 * Logs the button's event name, then navigates to the wallpaper or download screen with the page's
 * collection as the argument.
 */
package app.evolution

import android.view.View
import androidx.navigation.fragment.findNavController
import com.facebook.appevents.j_2

/**
 * The buttons of a slide-video page: kind 0 sets the video as wallpaper, any other kind downloads
 * it; both open their screen for the page's collection.
 */
class SlideVideoClickListener(private val page: PlayerController, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no collection, nothing is logged and there is no navigation.
        val collection = page.collection ?: return
        // With no activity, only the event is skipped.
        page.activity?.let { j_2.q(it, if (kind == 0) "slide_video_btn_wallpaper" else "slide_video_btn_download") }
        page.findNavController().navigate(
            if (kind == 0) ActionSlideVideoFragmentToWallpaperFragment(collection)
            else ActionSlideVideoFragmentToDownloadFragment(collection)
        )
    }
}
