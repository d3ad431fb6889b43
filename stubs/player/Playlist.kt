// Stand-ins for ExoPlayer's PlaylistTimeline and MediaSourceListUpdateMessage (media3 not served): the timeline of
// a playlist's holders, and the message that hands a new holder list to the internal player.
package player

import common.Timeline

class HolderTimeline(@JvmField val holders: List<*>, @JvmField val order: Any?) : Timeline() {
    override fun isEmpty() = holders.isEmpty()
}

class SourceListUpdate(
    @JvmField val holders: List<*>,
    @JvmField val order: Any?,
    @JvmField val windowIndex: Int,
    @JvmField val positionUs: Long
)
