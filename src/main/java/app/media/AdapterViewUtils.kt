package app.media

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/** The helpers of ViewUtils.kt under the names the list adapters call them by. */

/** Base url of the character avatars. */
val Context.avatarBaseUrl: String get() = getAvatarBaseUrl(this)

/** Base url of the couple images. */
val Context.coupleBaseUrl: String get() = getCoupleBaseUrl(this)

/** Base url of the fusion results. */
val Context.resultBaseUrl: String get() = getResultBaseUrl(this)

/** Loads a server image (sent with the cache manager's authorization). */
fun AppCompatImageView.loadImage(url: String) = loadAuthedImage(url)

/** A click without sound, ignoring taps within 500 ms of the last one. */
fun View.setClickListener(handler: (View) -> Unit) = ViewUtils.onClick(this, -1, handler)
