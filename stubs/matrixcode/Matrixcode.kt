// Stand-ins for ZXing DataMatrix's Encoder and SymbolInfo (not used as a library here): encodes part
// of a message; the symbol size in data codewords.
package matrixcode

import barcode.EncodingState

interface CodewordEncoder {
    fun encode(data: EncodingState)
}

class SymbolDimensions(@JvmField val dataCapacity: Int)
