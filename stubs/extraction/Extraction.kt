// Stand-ins for ExoPlayer's Extractor and ExtractorsFactory (ExoPlayer internals not used by the app's jobs).
package extraction

/** Reads one container format. */
interface TrackExtractor

/** Gives new extractors for each use. */
interface ExtractorProvider {
    fun createExtractors(): Array<TrackExtractor>
}
