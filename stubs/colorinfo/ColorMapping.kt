// Renamed name of ExoPlayer's ColorInfo ISO mappings: hands on to ExoPlayer 2's.
package colorinfo

import com.google.android.exoplayer2.video.ColorInfo

object ColorMapping {
    @JvmStatic fun toColorTransfer(value: Int) = ColorInfo.isoTransferCharacteristicsToColorTransfer(value)
    @JvmStatic fun toColorSpace(value: Int) = ColorInfo.isoColorPrimariesToColorSpace(value)
}
