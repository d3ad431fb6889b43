// Renamed name of ExoPlayer's DefaultTrackSelector.Parameters (internal; only PurchaseQueryListener's merged role casts to it).
package R5

open class f_2
