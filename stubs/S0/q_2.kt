// Stand-in for ExoPlayer's ExtractorOutput as the section readers take it (media3 not served).
package S0

open class q_2 : h5.l()
