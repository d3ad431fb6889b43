// Stand-in for a flag set (unknown library): bits that can be set.
package app.flags

class FlagSetter(@JvmField var flags: Int) {
    fun setFlag(mask: Int) { flags = flags or mask }
}
