// Stand-in for ExoPlayer's DecoderReuseEvaluation (media3 not served).
package decoder

class ReuseEvaluation
