// Renamed name of a Guava predicate lambda of ExoPlayer's DefaultTrackSelector (internal): kind picks which capability check it stands for; it holds the selector it checks against.
package N0

class e_2(@JvmField val target: Any?, @JvmField val kind: Int)
