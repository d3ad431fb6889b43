// Stand-in for ExoPlayer's list of parsed cues (media3 not served).
package cues

class CueList(@JvmField val kind: Int, @JvmField val cues: List<*>)
