// Stand-in for ExoPlayer 2's VideoSize under another name (media3 not served).
package videosize

/**
 * Unlike ExoPlayer's VideoSize, it holds no width or height.
 */
class VideoDimensions
