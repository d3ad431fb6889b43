// Renamed name of media3's mp4 LeafBox (media3 not served; package-private there): a leaf box's bytes.
package boxparsing

import boxutil.BoxReader

class LeafBox(@JvmField val type: Int, @JvmField val data: BoxReader)
