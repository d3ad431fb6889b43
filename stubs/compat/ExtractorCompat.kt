// Stand-in for an ExoPlayer extension extractor type (media3 not served).
package compat

interface ExtractorCompat
