// Stand-in for ExoPlayer's decoder exception (media3 not served).
package decoding

class DecodeFailure(message: String?) : Exception(message)
