// Renamed name of ExoPlayer's DefaultTrackSelector.TrackInfo.Factory (internal, only PurchaseQueryListener's merged role implements it): builds the track infos of one track group.
package R5

interface i_2 {
    fun a(rendererIndex: Int, group: F5.c0, supports: IntArray): F6.q0_2
}
