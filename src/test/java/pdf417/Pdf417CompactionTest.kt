/*
 * Runs Pdf417Compaction's numeric, byte and text compaction, each on a fresh StringBuilder. It
 * compares what each call appends, read as integer codewords, with the expected list.
 */
package pdf417

import org.junit.Assert.assertEquals
import org.junit.Test

class Pdf417CompactionTest {
    /**
     * Each char the compaction appends is one codeword, so reading each char's code gives the
     * codeword values.
     */
    private fun codewords(fill: (StringBuilder) -> Unit) = StringBuilder().also(fill).map { it.code }

    @Test
    fun numericBytesAndTextCompactToTheirCodewords() {
        // The PDF417 standard's numeric example.
        assertEquals(listOf(1, 624, 434, 632, 282, 200),
            codewords { Pdf417Compaction.numericCompaction(0, 15, "000213298174000", it) })

        // Six bytes pack into five base-900 codewords after the 924 latch; a lone byte shifts with 913.
        val bytes = byteArrayOf(1, 2, 3, 4, 5, 6)
        // Folds the six bytes big-endian into one Long, 1108152157446, which is well inside the
        // Long range.
        val value = bytes.fold(0L) { v, b -> v * 256 + b }
        // The expected list is the 924 latch, then that value's five base-900 digits with the most
        // significant first: 1, 620, 89, 74, 846.
        assertEquals(listOf(924) + (4 downTo 0).map { ((value / Math.pow(900.0, it.toDouble()).toLong()) % 900).toInt() },
            codewords { Pdf417Compaction.byteCompaction(bytes, 6, 0, it) })
        assertEquals(listOf(913, 65), codewords { Pdf417Compaction.byteCompaction(byteArrayOf(65), 1, 0, it) })
        // With two bytes and a last argument of 1, the call latches with 901 and then writes each
        // byte as its own codeword.
        assertEquals(listOf(901, 65, 66), codewords { Pdf417Compaction.byteCompaction(byteArrayOf(65, 66), 2, 1, it) })

        // Text: letters pair up base 30 (an odd one is padded with 29); a lower-case letter latches with 27.
        var mode = -1
        // P, D and F are 15, 3 and 5, so PD gives 453, and F paired with the 29 pad gives 179.
        assertEquals(listOf(15 * 30 + 3, 5 * 30 + 29), codewords { mode = Pdf417Compaction.textCompaction("PDF", 0, 3, it, 0) })
        // All three letters are upper-case, so the returned sub-mode stays 0.
        assertEquals(0, mode)
        // A is 0 and pairs with the 27 latch, then b is 1 and is padded with 29.
        assertEquals(listOf(0 * 30 + 27, 1 * 30 + 29), codewords { mode = Pdf417Compaction.textCompaction("Ab", 0, 2, it, 0) })
        // The string ends on a lower-case letter, so the returned sub-mode is 1.
        assertEquals(1, mode)
    }
}
