// Renamed name of media3's BoxParsers.SampleSizeBox (media3 not served): the sample-size source contract.
package sampling

interface SampleSizeSource {
    /** The size of every sample, or -1 when each sample has its own. */
    fun fixedSize(): Int
    fun getSampleCount(): Int
    fun readNextSampleSize(): Int
}
