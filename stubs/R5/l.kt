// Renamed name of ExoPlayer's DefaultTrackSelector (internal; only PurchaseQueryListener's merged role casts to it).
package R5

open class l
