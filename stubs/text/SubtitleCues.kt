// Stand-in for ExoPlayer's CueGroup (as scheduling.EventRunnable uses it): the subtitle cues shown at a time.
package text

class SubtitleCues(@JvmField val cues: List<CharSequence>, @JvmField val presentationTimeUs: Long)
