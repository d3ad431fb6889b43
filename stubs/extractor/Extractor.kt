// Stand-in for ExoPlayer's Extractor (media3 not served).
package extractor

interface Extractor
