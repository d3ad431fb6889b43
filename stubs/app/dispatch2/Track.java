// Stand-in for ExoPlayer's MatroskaExtractor.Track (private in ExoPlayer 2): the track fields the element handler sets.
package app.dispatch2;

import com.google.android.exoplayer2.extractor.TrackOutput;

public class Track {
    public TrackOutput output;
    public String codecId;
    public String language;
    /**
     * Every field starts at zero or null here; ExoPlayer's Track starts many at Format.NO_VALUE,
     * channelCount at 1 and sampleRate at 8000.
     */
    public int number, type, width, height, displayWidth, displayHeight, displayUnit, stereoMode, projectionType;
    public int colorSpace, colorTransfer, colorRange, maxContentLuminance, maxFrameAverageLuminance, maxBlockAdditionId;
    public int channelCount, audioBitDepth, sampleRate, defaultSampleDurationNs, blockAddIdType;
    public long codecDelayNs, seekPreRollNs;
    public boolean flagDefault, flagForced, hasColorInfo, hasContentEncryption;
    public float projectionPoseYaw, projectionPosePitch, projectionPoseRoll;
    public float primaryRChromaticityX, primaryRChromaticityY, primaryGChromaticityX, primaryGChromaticityY;
    public float primaryBChromaticityX, primaryBChromaticityY, whitePointChromaticityX, whitePointChromaticityY;
    public float maxMasteringLuminance, minMasteringLuminance;
    public byte[] projectionData, dolbyVisionConfigBytes, sampleStrippedBytes, codecPrivate;
    public TrackOutput.CryptoData cryptoData;
}
