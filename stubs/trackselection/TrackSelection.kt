// Stand-in for ExoPlayer's TrackSelection (media3 not served).
package trackselection

class TrackSelection
