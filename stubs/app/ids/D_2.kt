// Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator (media3 not served): hands out track ids and format ids.
package app.ids

/**
 * The prefix is used as given; ExoPlayer derives it from the program number.
 */
class D_2(private val prefix: String, private val firstId: Int, private val increment: Int) {
    @JvmField var e = Int.MIN_VALUE
    @JvmField var f: String = ""

    /** generateNewId */
    fun a() {
        e = if (e == Int.MIN_VALUE) firstId else e + increment
        f = prefix + e
    }

    /** maybeThrowUninitialized */
    fun b() {
        check(e != Int.MIN_VALUE) { "generateNewId() must be called before retrieving ids." }
    }
}
