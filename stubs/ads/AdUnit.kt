// Renamed names of ExoPlayer's TrackOutput and CeaUtil (SEI caption outputs), placed under an ads package: hand on
// to ExoPlayer 2's.
package ads

import com.google.android.exoplayer2.extractor.CeaUtil
import com.google.android.exoplayer2.util.ParsableByteArray

typealias AdUnit = com.google.android.exoplayer2.extractor.TrackOutput

object AdEventDispatcher {
    @JvmStatic fun dispatch(presentationTimeUs: Long, buffer: ParsableByteArray?, outputs: Array<AdUnit>) =
        CeaUtil.consume(presentationTimeUs, buffer!!, outputs)
}
