// Stand-in for an ExoPlayer stream extractor (ExoPlayer internals not used by the app's jobs).
package streams

class StreamExtractor : extraction.TrackExtractor
