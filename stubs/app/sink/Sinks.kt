// Stand-ins for a cache writer, its no-op instance, and ContentInfoCompat's BuilderCompat (as DelegateHolder uses them).
package app.sink

import android.net.Uri
import android.os.Bundle
import app.content.ContentHolder

open class SinkBase

class SinkImpl : SinkBase()

object SinkConstants {
    @JvmField val NO_OP = SinkBase()
}

interface SinkProvider {
    fun setContentUri(uri: Uri?)
    fun setContentFlags(contentFlags: Int)
    fun setExtras(extras: Bundle?)
    fun build(): ContentHolder
}
