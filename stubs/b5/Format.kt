// Stand-ins for ExoPlayer's Format and Format.Builder (media3 not served), with the fields the caption track setup
// reads and writes: language, sample mime type, selection flags, label, accessibility channel, initialization data.
package b5

class B_2 {
    @JvmField var a: String? = null
    @JvmField var k: String? = null
    @JvmField var d: Int = 0
    @JvmField var c: String? = null
    @JvmField var C: Int = -1
    @JvmField var m: List<ByteArray>? = null
}

class C_2(builder: B_2) {
    @JvmField val b: String? = builder.a
    @JvmField val n: String? = builder.k
    @JvmField val f: Int = builder.d
    @JvmField val d: String? = builder.c
    @JvmField val F: Int = builder.C
    /**
     * Null when none was set; ExoPlayer's Format turns a null list into an empty one.
     */
    @JvmField val p: List<ByteArray>? = builder.m
}
