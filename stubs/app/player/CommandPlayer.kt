// Renamed name of media3's Player.isCommandAvailable view (media3 not served).
package app.player

interface CommandPlayer {
    fun isCommandAvailable(command: Int): Boolean
}
