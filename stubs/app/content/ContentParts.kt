// Stand-ins for androidx.core's ContentInfoCompat and Glide's disk-cache writer selection, as DelegateHolder uses them.
package app.content

import app.sink.SinkBase

class ContentHolder(@JvmField val compat: Any?)

interface SinkSelector {
    fun selectSink(kind: Int): SinkBase
}
