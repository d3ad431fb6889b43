// Stand-in for ZXing's Writer interface (ZXing is not a dependency of the app).
package L7

import S7.BitMatrix
import java.util.EnumMap

interface BarcodeEncoder {
    /**
     * Takes no width or height here, unlike ZXing's Writer.encode, which requires both.
     */
    fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix?
}
