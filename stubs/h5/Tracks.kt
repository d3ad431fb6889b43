// Stand-ins for ExoPlayer's TrackOutput and ExtractorOutput (media3 not served): outputs that keep the formats given.
package h5

/** TrackOutput */
open class t_2 {
    @JvmField var format: b5.C_2? = null
    fun d(format: b5.C_2) { this.format = format }
}

/** ExtractorOutput */
open class l {
    @JvmField val tracks = HashMap<Int, t_2>()
    fun track_2(id: Int, type: Int): t_2 = tracks.getOrPut(id) { t_2() }
}
