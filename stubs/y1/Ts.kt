// Stand-ins for ExoPlayer's TS section reading (media3 not served): the SectionPayloadReader interface (w_2), the
// SectionReader wrapper (x_2) and the TsExtractor state the PAT reader fills (z_2).
package y1

import android.util.SparseArray

interface w_2 {
    fun e(timestampAdjuster: u0.q_2, extractorOutput: S0.q_2, idGenerator: app.ids.D_2)
    fun h(sectionData: u0.l)
}

class x_2(@JvmField val reader: Any?)

class z_2(@JvmField val a: Int) {
    @JvmField val h = SparseArray<Any?>()
    @JvmField var n = 0
}
