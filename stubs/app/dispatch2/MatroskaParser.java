// Stand-in for ExoPlayer's MatroskaExtractor state (private in ExoPlayer 2): the fields and helpers its element
// handler (the merged ElementDispatcher) uses. Samples are written to the track's output as they are read.
package app.dispatch2;

import android.util.SparseArray;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.IOException;
import mediautil.GrowableLongArray;
import parsing.ContainerParseException;

public class MatroskaParser {
    public final SparseArray<Track> tracks = new SparseArray<>();
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ParsableByteArray blockAdditionalData = new ParsableByteArray();
    public final ParsableByteArray seekEntryIdBytes = new ParsableByteArray(4);
    public final VarintReader varintReader = new VarintReader();
    public ExtractorOutput extractorOutput;
    public Track currentTrack;
    public GrowableLongArray cueTimesUs, cueClusterPositions;
    public int blockState, blockTrackNumber, blockTrackNumberLength, blockSampleCount, blockSampleIndex, blockFlags;
    public int blockAdditionalId, seekEntryId;
    public int[] blockSampleSizes;
    public long blockDurationUs, blockTimeUs, clusterTimecodeUs, blockGroupDiscardPaddingNs, seekEntryPosition;
    public long segmentContentPosition = -1, segmentContentSize = -1, cuesContentPosition = -1;
    public long timecodeScale = 1000000, durationUs = -9223372036854775807L;
    public boolean seenClusterPositionForCurrentCuePoint, blockHasReferenceBlock, sentSeekMap, seekForCuesEnabled, seekForCues;

    /** Reads into scratch until it holds [length] bytes counted from the block start. */
    public void readScratch(ExtractorInput input, int length) throws IOException {
        if (scratch.limit() >= length) return;
        if (scratch.capacity() < length) scratch.ensureCapacity(Math.max(scratch.capacity() * 2, length));
        input.readFully(scratch.getData(), scratch.limit(), length - scratch.limit());
        scratch.setLimit(length);
    }

    public int writeSampleData(ExtractorInput input, Track track, int size, boolean isBlockGroup) throws IOException {
        int written = 0;
        while (written < size) written += track.output.sampleData(input, size - written, false);
        return written;
    }

    public void commitSampleToOutput(Track track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
    }

    public long scaleTimecodeToUs(long timecode) {
        // Multiplies before dividing; ExoPlayer scales with Util.scaleLargeTimestamp and throws
        // when the timecode scale is unset.
        return timecode * timecodeScale / 1000;
    }

    public void assertInTrackEntry(int id) throws ContainerParseException {
        if (currentTrack == null) throw ContainerParseException.create(null, "Element " + id + " must be in a TrackEntry");
    }

    public void assertInCues(int id) throws ContainerParseException {
        if (cueTimesUs == null || cueClusterPositions == null) throw ContainerParseException.create(null, "Element " + id + " must be in a Cues");
    }

    /** Reads EBML variable-length integers; lastLength is the byte length of the last one read. */
    public static class VarintReader {
        public int lastLength;

        public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws IOException {
            byte[] b = new byte[8];
            // allowEndOfInput is ignored, so an end of input throws here, where ExoPlayer's reader
            // returns C.RESULT_END_OF_INPUT.
            input.readFully(b, 0, 1);
            int length = 1;
            while (length <= maximumAllowedLength && (b[0] & (0x80 >> (length - 1))) == 0) length++;
            // ExoPlayer's reader returns C.RESULT_MAX_LENGTH_EXCEEDED for an over-long varint and
            // throws only when no length bit is set.
            if (length > maximumAllowedLength) throw ContainerParseException.create(null, "No valid varint length mask found");
            if (length > 1) input.readFully(b, 1, length - 1);
            long value = b[0] & 0xFF & (removeLengthMask ? ~(0x80 >> (length - 1)) : 0xFF);
            for (int i = 1; i < length; i++) value = (value << 8) | (b[i] & 0xFF);
            lastLength = length;
            return value;
        }
    }
}
