// Stand-in for ExoPlayer's video frame-release display listener: told when the display (and its refresh rate) changes.
package display

interface DisplayListener {
    fun updateRefreshRate(display: android.view.Display?)
}
