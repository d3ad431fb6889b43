// Stand-ins for ExoPlayer's MediaPeriodId and a period that takes a track selection (media3 not served).
package source

import trackselection.TrackSelection

class MediaPeriodId

class SourcePeriod {
    @JvmField var trackSelection: TrackSelection? = null
    fun setTrackSelection(selection: TrackSelection?) { trackSelection = selection }
}
