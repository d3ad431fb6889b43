// Renamed names of ExoPlayer 2's mp4 parser parts (Atom.LeafAtom and AtomParsers.SampleSizeBox, package-private in the
// library): a leaf atom's bytes, and the sample-size source contract.
package atomparsing

import atomutil.AtomReader

class LeafAtom(@JvmField val type: Int, @JvmField val data: AtomReader)

interface AtomSampleSizeSource {
    /** The size of every sample, or -1 when each sample has its own. */
    fun fixedSize(): Int
    fun getSampleCount(): Int
    fun readNextSampleSize(): Int
}
