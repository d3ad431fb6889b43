// Stand-in for ZXing's EAN-13 writer (ZXing is not a dependency of the app): encodes nothing.
package W7

import S7.BitMatrix
import java.util.EnumMap

class BarcodeWriter(@JvmField val kind: Int) {
    fun encode(contents: String, format: Int, hints: EnumMap<*, *>?): BitMatrix? = null
}
