package extensions

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.media.ViewUtils
import app.media.loadAuthedImage
import app.media.loadResourceImage

/** Click with the sound of index (none for -1), ignoring taps within 500 ms of the last one. */
fun View.click(index: Int, handler: (View) -> Any?) = ViewUtils.onClick(this, index, handler)

/** Loads a server image (sent with the cache manager's authorization). */
fun AppCompatImageView.load(url: String) = loadAuthedImage(url)

/** Loads a drawable resource. */
fun AppCompatImageView.loadDrawable(id: Int) = loadResourceImage(id)

/** The base url of the character avatars. */
fun Context.importantImageUrl(): String = ViewUtils.getImageBasePath(this)
