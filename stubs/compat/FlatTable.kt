// Stand-in for a FlatBuffers table (emoji2's metadata format, internal to emoji2): no fields are present.
package compat

/**
 * offset is always 0 here, where FlatBuffers reads it from the table's vtable.
 */
open class FlatTable(@JvmField val buffer: Any?, @JvmField val position: Int) {
    /** Offset of a field from the table start; 0 means absent. */
    fun offset(field: Int) = 0
}
