// Stand-in for ExoPlayer's TsExtractor.PmtReader (media3 not served): the program map reader of one PID.
package Ja

class D_2(@JvmField val extractor: y1.z_2, @JvmField val pid: Int)
