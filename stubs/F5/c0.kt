// Renamed name of ExoPlayer's TrackGroup (internal to PurchaseQueryListener's merged role): b is its track count.
package F5

open class c0(@JvmField val b: Int)
