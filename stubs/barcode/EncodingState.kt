// Stand-in for ZXing DataMatrix's EncoderContext: the message, the read position, the codewords
// written so far and the symbol that holds them.
package barcode

import matrixcode.SymbolDimensions

/**
 * Takes any message; ZXing's EncoderContext throws IllegalArgumentException for characters outside
 * ISO-8859-1.
 */
class EncodingState(@JvmField val message: String) {
    @JvmField
    var pos = 0

    @JvmField
    var newEncoding = -1

    @JvmField
    val codewords: Any = StringBuilder()

    /** The symbol that holds the codewords; replaced by a larger one when they no longer fit. */
    @JvmField
    var symbolInfo: Any? = null

    fun hasMoreCharacters(): Boolean = pos < message.length

    fun currentChar(): Char = message[pos]

    fun writeCodeword(codeword: Char) {
        (codewords as StringBuilder).append(codeword)
    }

    fun updateSymbolInfo(length: Int) {
        val current = symbolInfo as SymbolDimensions?
        if (current == null || current.dataCapacity < length) {
            symbolInfo = SymbolDimensions(length)
        }
    }
}
