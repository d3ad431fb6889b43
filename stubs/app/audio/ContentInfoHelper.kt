// Renamed name of androidx.core's ContentInfoCompat API 31 helpers: hands on to the framework's ContentInfo.Builder.
package app.audio

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object ContentInfoHelper {
    @JvmStatic fun fromClipData(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)
    @JvmStatic fun setUri(builder: ContentInfo.Builder?, uri: Uri?) { builder!!.setLinkUri(uri) }
    @JvmStatic fun setFlags(builder: ContentInfo.Builder?, flags: Int) { builder!!.setFlags(flags) }
    @JvmStatic fun setExtras(builder: ContentInfo.Builder?, extras: Bundle?) { builder!!.setExtras(extras) }
}
