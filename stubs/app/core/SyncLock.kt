// Stand-in for ExoPlayer's DecoderCounters (as scheduling.EventRunnable uses them): frames dropped and rendered.
package app.core

class SyncLock {
    @JvmField var droppedCount = 0
    @JvmField var renderedCount = 0
}
