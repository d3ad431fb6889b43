/*
 * Builds stsz atoms in memory and checks how SampleSizeReader reads them. A zero sample_size means
 * table mode, where fixedSize is -1 and sizes come back in table order. A non-zero sample_size is
 * used for every sample. For raw PCM audio, a size that is no whole number of frames is replaced
 * by the frame size.
 */
package media

import atomparsing.LeafAtom
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.util.ParsableByteArray
import com.milerio.animal.aimix.AppRule
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SampleSizeReaderTest {
    @get:Rule val rule = AppRule()

    /** An stsz atom: header, version/flags, sample_size, sample_count, then the per-sample sizes. */
    private fun stsz(sampleSize: Int, vararg sizes: Int, count: Int = sizes.size): LeafAtom {
        // 20 bytes of header and fields plus 4 per entry: three sizes give 32 bytes. ByteBuffer's
        // default big-endian order is the order the atom is read in.
        val buf = ByteBuffer.allocate(20 + 4 * sizes.size)
        // count defaults to the number of sizes but can be set alone, which gives a fixed-size
        // atom with no table.
        buf.putInt(20 + 4 * sizes.size).put("stsz".toByteArray()).putInt(0).putInt(sampleSize).putInt(count)
        sizes.forEach { buf.putInt(it) }
        return LeafAtom(0x7374737a, ParsableByteArray(buf.array()))
    }

    @Test
    fun sampleSizesComeFromTheTableOrTheFixedSize() {
        val video = Format.Builder().setSampleMimeType("video/avc").build()
        val table = SampleSizeReader(stsz(0, 10, 20, 30), video)
        assertEquals(-1, table.fixedSize())
        assertEquals(3, table.getSampleCount())
        // Three reads return the table's entries in order.
        assertEquals(listOf(10, 20, 30), List(3) { table.readNextSampleSize() })

        // A sample_size of 8 with 100 samples and no table: every read gives 8.
        val fixed = SampleSizeReader(stsz(8, count = 100), video)
        assertEquals(8, fixed.fixedSize())
        assertEquals(100, fixed.getSampleCount())
        assertEquals(8, fixed.readNextSampleSize())

        // Raw audio: a size that is no whole number of frames becomes the frame size (16-bit stereo: 4).
        val pcm = Format.Builder().setSampleMimeType("audio/raw").setPcmEncoding(C.ENCODING_PCM_16BIT).setChannelCount(2).build()
        // A 16-bit stereo frame is 4 bytes; since 6 % 4 = 2, the fixed size becomes 4, while the
        // count stays 50.
        val audio = SampleSizeReader(stsz(6, count = 50), pcm)
        assertEquals(4, audio.fixedSize())
        assertEquals(50, audio.getSampleCount())
    }
}
