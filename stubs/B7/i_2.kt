// Stand-in for FirebaseRemoteConfigSettings and its Builder (Firebase not served), under their shared renamed name:
// b = fetch timeout, c = minimum fetch interval, in seconds.
package B7

class i_2 {
    @JvmField var b: Long = 60L
    @JvmField var c: Long = C7.i_2.k

    /** A new builder (the kind tells the merged users apart). */
    constructor(kind: Int)

    /** The settings built from a builder. */
    constructor(builder: i_2) {
        b = builder.b
        c = builder.c
    }
}
