/*
 * One class fills many unrelated callback roles, and each method casts target to whatever its role
 * needs, so only the methods matching the object given at construction can run; type picks
 * branches only in build and onAdLoaded. The largest role reads a Matroska stream held by a
 * MatroskaParser target. startElement resets or creates per-element state, readIntegerElement
 * stores or checks integer values, and parseBlock reads binary payloads. All three write into the
 * parser's shared fields, such as currentTrack and the block state that carries one block across
 * repeated parseBlock calls.
 */
package app.dispatch2

import adinit.AdInitListener

import adload.AdLoadListener
import adload.AdPlacement

import adtasks.AdLoadTask

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.view.View

import androidx.work.impl.WorkDatabase

import text.EventTimeSource as CueSource

import colorinfo.ColorMapping

import com.bumptech.glide.load.data.j_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.InitializationCompleteCallback

import decoding.DecodeFailure

import extraction.EncryptionData
import extraction.MediaInput
import extraction.UnseekableSeekMap

import fullscreenads.FullscreenAd

import java.io.EOFException
import java.io.InterruptedIOException
import java.io.UnsupportedEncodingException
import java.util.Arrays
import java.util.Collections

import kotlin.math.max

import loaders.AssetFetcherFactory
import loaders.FactoryModelLoader
import loaders.LoaderRegistry
import loaders.LocalModelLoader
import loaders.ModelLoader
import loaders.ModelLoaderFactory
import loaders.ResourceLoaderFactory
import loaders.UriFetcherFactory

import logging.LogLevel

import mediautil.GrowableLongArray
import mediautil.MediaChecks

import modules.RuntimeModule

import nativeads.NativeAd

import parsing.ContainerParseException

import playback.PlaybackFailure

import preconditions.Assertions

import providers.InstanceProvider

import runtime.RuntimeClock
import runtime.RuntimeInstance

import scheduling.WorkInitializer

import session.SessionHandler

import ui.IndexListener

import viewstate.ViewStateListener

import wiring.LazyDependency

open class ElementDispatcher : IndexListener, InstanceProvider, CueSource, AdInitListener, AdLoadListener,
    ModelLoaderFactory, AssetFetcherFactory, UriFetcherFactory {

    /**
     * Fixed at construction: 1 for the no-argument form, 4 for the WorkDatabase form, or any value
     * passed to the two-argument form.
     */
    @JvmField
    val type: Int

    @JvmField
    var target: Any? = null

    /**
     * target stays null here, so any method that casts target throws for this instance.
     */
    constructor() {
        type = 1
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(workDatabase: WorkDatabase) {
        type = 4
        target = workDatabase
    }

    /**
     * target must be an InitializationCompleteCallback; success is forwarded unchanged.
     */
    override fun onInitializationSucceeded() {
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onIndexChanged(index: Int) {

    }

    /**
     * Type 10 with an AssetManager target gives a LocalModelLoader over assets, with this object
     * as its fetcher factory. Type 11 with a Resources target gives one over resources that uses
     * ResourceLoaderFactory.instance. Every other type returns a FactoryModelLoader wrapping this
     * object.
     */
    override fun build(registry: LoaderRegistry): ModelLoader {
        when (type) {
            10 -> {
                val assetManager = target as AssetManager
                return LocalModelLoader(0, assetManager, this)
            }

            11 -> {
                val loaderFactory = ResourceLoaderFactory.instance
                val resources = target as Resources
                return LocalModelLoader(resources, loaderFactory)
            }

            else -> return FactoryModelLoader(this)
        }
    }

    override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    override fun onIndexProgress(index: Int, progress: Float) {

    }

    /**
     * target must be a RuntimeModule. Its seven fields are passed to RuntimeInstance in a
     * different order than they are read: source, backends, scheduler and uploader first, then the
     * two clocks and the initializer.
     */
    override fun get(): Any {
        val module = target as RuntimeModule
        val source = module.source as LazyDependency
        val eventClock = module.eventClock as RuntimeClock
        val uptimeClock = module.uptimeClock as RuntimeClock
        val backends = module.backends as LazyDependency
        val scheduler = module.scheduler as LazyDependency
        val uploader = module.uploader as LazyDependency
        val initializer = module.initializer as WorkInitializer
        return RuntimeInstance(source, backends, scheduler, uploader, eventClock, uptimeClock, initializer)
    }

    override fun buildAssetFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        return j_2(manager, path, 1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Any?> {
        // The list held in target is returned for every non-negative time, and negative times get
        // an empty list. With the three event-time methods below, this describes a single event at
        // time 0.
        return if (timeUs >= 0L) {
            target as List<Any?>
        } else {
            Collections.emptyList()
        }
    }

    override fun getEventTime(index: Int): Long {
        // Only index 0 exists, matching the count of one; any other index fails the argument
        // check.
        Assertions.checkArgument(index == 0)
        return 0L
    }

    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        // Times before zero point to the single event at index 0; from zero onward there is no
        // next event, so -1 is returned.
        return if (timeUs < 0L) 0 else -1
    }

    override fun onIndexSelected(index: Int) {

    }

    /**
     * Handles the binary elements of a Matroska stream, including block contents.
     */
    @Throws(
        PlaybackFailure::class,
        DecodeFailure::class,
        ContainerParseException::class,
        EOFException::class,
        InterruptedIOException::class,
        UnsupportedEncodingException::class
    )
    fun parseBlock(
        id: Int,
        contentSize: Int,
        extractorInput: MediaInput
    ) {
        val parser = target as MatroskaParser
        val tracks = parser.tracks

        // The id selects the element. Ids without a branch throw ContainerParseException, unlike
        // readIntegerElement, which ignores them.
        when (id) {
            161, 163 -> {
                val blockState = parser.blockState
                val scratch = parser.scratch
                // blockState moves from 0 to 1 to 2 and back to 0. It is kept on the parser, so a
                // repeat call resumes at the stored stage instead of rereading consumed bytes:
                // stage 0 reads the track number, stage 1 reads the header and lace sizes, and
                // stage 2 writes samples.
                if (blockState == 0) {
                    val varintReader = parser.varintReader
                    parser.blockTrackNumber =
                        varintReader.readUnsignedVarint(extractorInput, false, true, 8).toInt()
                    parser.blockTrackNumberLength = varintReader.lastLength
                    // Cleared for each new block so that a duration from an earlier block does not
                    // carry over; the id 155 branch of readIntegerElement sets it.
                    parser.blockDurationUs = -9223372036854775807L
                    parser.blockState = 1
                    // The scratch buffer is emptied so the header reads below start at offset 0.
                    scratch.reset(0)
                }

                val track = tracks.get(parser.blockTrackNumber) as Track?
                if (track == null) {
                    // For an unknown track, the rest of the element (contentSize less the
                    // track-number bytes) is skipped and the state is reset, so the next block
                    // starts fresh.
                    extractorInput.skipFully(contentSize - parser.blockTrackNumberLength)
                    parser.blockState = 0
                    return
                }
                track.output!!

                if (parser.blockState == 1) {
                    // Three bytes follow the track number: a two-byte relative timecode, then a
                    // flags byte whose bits 1 and 2 give the lacing. For example, flags 0x06 give
                    // 3, 0x04 give 2 and 0x02 give 1.
                    parser.readScratch(extractorInput, 3)
                    val lacing = (scratch.data[2].toInt() and 0x06) shr 1

                    if (lacing == 0) {
                        parser.blockSampleCount = 1
                        var sizes = parser.blockSampleSizes
                        if (sizes == null) {
                            sizes = IntArray(1)
                        } else if (sizes.size < 1) {
                            sizes = IntArray(max(sizes.size * 2, 1))
                        }
                        parser.blockSampleSizes = sizes
                        // The single sample is everything left after the track number and the
                        // three header bytes; for example, contentSize 1003 with a one-byte track
                        // number gives 999.
                        sizes[0] = contentSize - parser.blockTrackNumberLength - 3
                    } else {
                        parser.readScratch(extractorInput, 4)
                        // The fourth byte holds the sample count less one, so 0x02 means three
                        // samples and 0xFF means 256.
                        val sampleCount = (scratch.data[3].toInt() and 0xFF) + 1
                        parser.blockSampleCount = sampleCount
                        var sizes = parser.blockSampleSizes
                        if (sizes == null) {
                            sizes = IntArray(sampleCount)
                        } else if (sizes.size < sampleCount) {
                            // The sizes array is reused across blocks and only grows, doubling or
                            // jumping to the needed count. It can therefore be longer than
                            // blockSampleCount, and only its first blockSampleCount entries belong
                            // to this block.
                            sizes = IntArray(max(sizes.size * 2, sampleCount))
                        }
                        parser.blockSampleSizes = sizes

                        when (lacing) {
                            2 -> {
                                // Fixed-size lacing: all samples share the remaining size
                                val remainingSize = contentSize - parser.blockTrackNumberLength - 4
                                val limit = parser.blockSampleCount
                                // Integer division: for example, 600 bytes left across 3 samples
                                // gives 200 each, and any remainder is not assigned to a sample.
                                Arrays.fill(sizes, 0, limit, remainingSize / limit)
                            }

                            1 -> {
                                // Xiph lacing: sizes are sums of bytes, ended by a byte below 255
                                var headerSize = 4
                                var sampleIndex = 0
                                var contentSize2 = 0
                                var lastIndex = 0
                                while (true) {
                                    lastIndex = parser.blockSampleCount - 1
                                    if (sampleIndex >= lastIndex) {
                                        break
                                    }
                                    parser.blockSampleSizes[sampleIndex] = 0
                                    while (true) {
                                        val nextHeaderSize = headerSize + 1
                                        // readScratch is given the cumulative header length, so
                                        // each pass pulls in one more byte, read at index
                                        // headerSize. For example, bytes 0xFF 0x2C give 255 + 44 =
                                        // 299 for that sample.
                                        parser.readScratch(extractorInput, nextHeaderSize)
                                        val current = scratch.data[headerSize].toInt() and 0xFF
                                        parser.blockSampleSizes[sampleIndex] += current
                                        val sampleSize = parser.blockSampleSizes[sampleIndex]
                                        headerSize = nextHeaderSize
                                        if (current != 0xFF) {
                                            contentSize2 += sampleSize
                                            sampleIndex++
                                            break
                                        }
                                    }
                                }
                                // The last sample has no coded size; it takes what remains after
                                // the track number, the header bytes consumed and the earlier
                                // sizes.
                                parser.blockSampleSizes[lastIndex] =
                                    contentSize - parser.blockTrackNumberLength - headerSize - contentSize2
                            }

                            3 -> {
                                // EBML lacing: first size is a varint, the rest are signed differences
                                var headerSize = 4
                                var sampleIndex = 0
                                var contentSize2 = 0
                                var lastIndex = 0
                                while (true) {
                                    lastIndex = parser.blockSampleCount - 1
                                    if (sampleIndex >= lastIndex) {
                                        break
                                    }
                                    parser.blockSampleSizes[sampleIndex] = 0
                                    var readPosition = headerSize + 1
                                    parser.readScratch(extractorInput, readPosition)
                                    // A zero first byte has no marker bit in any of its 8 bits, so
                                    // no length can be determined.
                                    if (scratch.data[headerSize].toInt() == 0) {
                                        throw ContainerParseException.create(
                                            null,
                                            "No valid varint length mask found"
                                        )
                                    }

                                    var value = 0L
                                    var j = 0
                                    while (true) {
                                        if (j >= 8) {
                                            value = 0L
                                            headerSize = readPosition
                                            break
                                        }
                                        // j counts leading zero bits, so the varint is j + 1 bytes
                                        // long. The marker bit is cleared, and the j following
                                        // bytes are appended big-endian.
                                        val mask = 1 shl (7 - j)
                                        if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                            j++
                                            continue
                                        }
                                        val offsetEnd = readPosition + j
                                        parser.readScratch(extractorInput, offsetEnd)
                                        value = (scratch.data[headerSize].toInt() and 0xFF and mask.inv()).toLong()
                                        while (readPosition < offsetEnd) {
                                            value = (value shl 8) or (scratch.data[readPosition].toInt() and 0xFF).toLong()
                                            readPosition++
                                        }
                                        if (sampleIndex > 0) {
                                            // Sizes after the first are signed differences, so the
                                            // bias 2^(7j+6) - 1 is subtracted. For one byte (j =
                                            // 0), 0xBF gives 63 - 63 = 0, the same size as before;
                                            // 0xC0 gives +1; and 0x81 gives 1 - 63 = -62.
                                            value -= (1L shl (j * 7 + 6)) - 1L
                                        }
                                        headerSize = offsetEnd
                                        break
                                    }

                                    // Checked before the conversion to Int so that a large value
                                    // cannot wrap into a wrong size.
                                    if (value < Int.MIN_VALUE || value > Int.MAX_VALUE) {
                                        throw ContainerParseException.create(
                                            null,
                                            "EBML lacing sample size out of range."
                                        )
                                    }

                                    var intValue = value.toInt()
                                    val sizesSoFar = parser.blockSampleSizes
                                    if (sampleIndex != 0) {
                                        // The difference is added to the previous sample's size;
                                        // for example, a first size of 10 followed by 0xC0 gives
                                        // 11.
                                        intValue += sizesSoFar[sampleIndex - 1]
                                    }
                                    sizesSoFar[sampleIndex] = intValue
                                    contentSize2 += intValue
                                    sampleIndex++
                                }
                                parser.blockSampleSizes[lastIndex] =
                                    contentSize - parser.blockTrackNumberLength - headerSize - contentSize2
                            }

                            else -> throw ContainerParseException.create(
                                null,
                                "Unexpected lacing value: $lacing"
                            )
                        }
                    }

                    val header = scratch.data
                    // toInt sign-extends header[0], so the timecode is a signed 16-bit value:
                    // bytes 0xFF 0xFE give -2, and 0x00 0x10 give 16. It is scaled before being
                    // added to clusterTimecodeUs.
                    val timecode = (header[0].toInt() shl 8) or (header[1].toInt() and 0xFF)
                    parser.blockTimeUs = parser.clusterTimecodeUs + parser.scaleTimecodeToUs(timecode.toLong())
                    // blockFlags becomes 1 for every block of a track whose type is 2, and for an
                    // id 163 block whose flags byte has its top bit set; otherwise it is 0.
                    parser.blockFlags =
                        if (track.type == 2 || (id == 163 && (scratch.data[2].toInt() and 0x80) == 0x80)) {
                            1
                        } else {
                            0
                        }
                    parser.blockState = 2
                    parser.blockSampleIndex = 0
                }

                // For id 163, each sample is written and committed at once. Sample i is stamped at
                // blockTimeUs plus i times the default duration divided by 1000; for example,
                // 20,000,000 puts sample 2 at 40,000 later. The state then returns to 0.
                if (id == 163) {
                    while (parser.blockSampleIndex < parser.blockSampleCount) {
                        val size = parser.writeSampleData(
                            extractorInput,
                            track,
                            parser.blockSampleSizes[parser.blockSampleIndex],
                            false
                        )
                        val blockTimeUs = parser.blockTimeUs
                        parser.commitSampleToOutput(
                            track,
                            parser.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                            parser.blockFlags,
                            size,
                            0
                        )
                        parser.blockSampleIndex++
                    }
                    parser.blockState = 0
                    return
                }

                // For id 161, each sample is written and its returned size is stored back in
                // blockSampleSizes. Nothing is committed here, and blockState stays 2, which the
                // id 165 branch checks before reading additional data.
                while (parser.blockSampleIndex < parser.blockSampleCount) {
                    val sampleIndex = parser.blockSampleIndex
                    val sizes = parser.blockSampleSizes
                    sizes[sampleIndex] = parser.writeSampleData(extractorInput, track, sizes[sampleIndex], true)
                    parser.blockSampleIndex++
                }
            }

            165 -> if (parser.blockState == 2) {
                val track = tracks.get(parser.blockTrackNumber) as Track
                // The payload is kept only when blockAdditionalId is 4 and the codec is V_VP9;
                // otherwise it is skipped. blockAdditionalData is first reset to contentSize so
                // readFully has room.
                if (parser.blockAdditionalId == 4 && "V_VP9" == track.codecId) {
                    val additionalData = parser.blockAdditionalData
                    additionalData.reset(contentSize)
                    extractorInput.readFully(additionalData.data, 0, contentSize, false)
                } else {
                    extractorInput.skipFully(contentSize)
                }
            }

            16877 -> {
                parser.assertInTrackEntry(id)
                val track = parser.currentTrack
                val blockAddIdType = track.blockAddIdType
                // Only the 'dvvC' and 'dvcC' block addition types are read
                if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                    extractorInput.skipFully(contentSize)
                } else {
                    val configBytes = ByteArray(contentSize)
                    // The array is attached to the track before it is filled, so a read that fails
                    // partway leaves a partly filled array on the track.
                    track.dolbyVisionConfigBytes = configBytes
                    extractorInput.readFully(configBytes, 0, contentSize, false)
                }
            }

            16981 -> {
                parser.assertInTrackEntry(id)
                val strippedBytes = ByteArray(contentSize)
                parser.currentTrack.sampleStrippedBytes = strippedBytes
                extractorInput.readFully(strippedBytes, 0, contentSize, false)
            }

            18402 -> {
                val keyId = ByteArray(contentSize)
                extractorInput.readFully(keyId, 0, contentSize, false)
                parser.assertInTrackEntry(id)
                // The key id is wrapped in EncryptionData(1, keyId, 0, 0), which replaces any
                // cryptoData already on the current track.
                parser.currentTrack.cryptoData = EncryptionData(1, keyId, 0, 0)
            }

            21419 -> {
                val seekIdBytes = parser.seekEntryIdBytes
                Arrays.fill(seekIdBytes.data, 0.toByte())
                // Up to four bytes are right-aligned in a zeroed four-byte buffer, so
                // readUnsignedInt yields their big-endian value. For example, bytes 0x12 0x34 land
                // at offsets 2 and 3 and give 0x1234 = 4660.
                extractorInput.readFully(seekIdBytes.data, 4 - contentSize, contentSize, false)
                seekIdBytes.setPosition(0)
                parser.seekEntryId = seekIdBytes.readUnsignedInt().toInt()
            }

            25506 -> {
                parser.assertInTrackEntry(id)
                val codecPrivate = ByteArray(contentSize)
                parser.currentTrack.codecPrivate = codecPrivate
                extractorInput.readFully(codecPrivate, 0, contentSize, false)
            }

            30322 -> {
                parser.assertInTrackEntry(id)
                val projectionData = ByteArray(contentSize)
                parser.currentTrack.projectionData = projectionData
                extractorInput.readFully(projectionData, 0, contentSize, false)
            }

            else -> throw ContainerParseException.create(null, "Unexpected id: $id")
        }
    }

    fun logDebug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    @Throws(ContainerParseException::class)
    fun readIntegerElement(id: Int, value: Long) {
        // Each value is either stored into a parser or currentTrack field, or checked against the
        // one supported value, with anything else throwing; ids without a branch are ignored.
        val parser = target as MatroskaParser
        when (id) {
            20529 -> {
                if (value != 0L) {
                    throw ContainerParseException.create(
                        null,
                        "ContentEncodingOrder $value not supported"
                    )
                }
            }

            20530 -> {
                if (value != 1L) {
                    throw ContainerParseException.create(
                        null,
                        "ContentEncodingScope $value not supported"
                    )
                }
            }

            131 -> {
                // assertInTrackEntry comes before every write to currentTrack, which startElement
                // creates for id 174.
                parser.assertInTrackEntry(id)
                parser.currentTrack.type = value.toInt()
            }

            136 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.flagDefault = value == 1L
            }

            155 -> parser.blockDurationUs = parser.scaleTimecodeToUs(value)

            159 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.width = value.toInt()
            }

            179 -> {
                parser.assertInCues(id)
                // Cue times and cluster positions are appended to the arrays that startElement
                // creates for id 475249515, so that element must come first.
                parser.cueTimesUs.add(parser.scaleTimecodeToUs(value))
            }

            186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.height = value.toInt()
            }

            215 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.number = value.toInt()
            }

            231 -> parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value)

            238 -> parser.blockAdditionalId = value.toInt()

            241 -> {
                // Only the first cluster position per cue point is recorded. startElement clears
                // the flag at id 187, and later positions in the same cue point are dropped.
                if (!parser.seenClusterPositionForCurrentCuePoint) {
                    parser.assertInCues(id)
                    parser.cueClusterPositions.add(value)
                    parser.seenClusterPositionForCurrentCuePoint = true
                }
            }

            251 -> parser.blockHasReferenceBlock = true

            16871 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> {
                if (value != 3L) {
                    throw ContainerParseException.create(
                        null,
                        "ContentCompAlgo $value not supported"
                    )
                }
            }

            17029 -> {
                if (value < 1L || value > 2L) {
                    throw ContainerParseException.create(
                        null,
                        "DocTypeReadVersion $value not supported"
                    )
                }
            }

            17143 -> {
                if (value != 1L) {
                    throw ContainerParseException.create(
                        null,
                        "EBMLReadVersion $value not supported"
                    )
                }
            }

            18401 -> {
                if (value != 5L) {
                    throw ContainerParseException.create(
                        null,
                        "ContentEncAlgo $value not supported"
                    )
                }
            }

            18408 -> {
                if (value != 1L) {
                    throw ContainerParseException.create(
                        null,
                        "AESSettingsCipherMode $value not supported"
                    )
                }
            }

            // Stored as an absolute position by adding the segment content start; for example, a
            // value of 500 in a segment starting at 1000 gives 1500.
            21420 -> parser.seekEntryPosition = value + parser.segmentContentPosition

            21432 -> {
                val stereoMode = value.toInt()
                parser.assertInTrackEntry(id)
                // Stored values 0, 1, 3 and 15 become 0, 2, 1 and 3; any other value leaves the -1
                // that startElement set.
                when (stereoMode) {
                    0 -> parser.currentTrack.stereoMode = 0
                    1 -> parser.currentTrack.stereoMode = 2
                    3 -> parser.currentTrack.stereoMode = 1
                    15 -> parser.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.flagForced = value == 1L
            }

            21945 -> {
                parser.assertInTrackEntry(id)
                // Values 1 and 2 are swapped to 2 and 1; any other value leaves the -1 default.
                when (value.toInt()) {
                    1 -> parser.currentTrack.colorRange = 2
                    2 -> parser.currentTrack.colorRange = 1
                }
            }

            21946 -> {
                parser.assertInTrackEntry(id)
                val colorTransfer = ColorMapping.toColorTransfer(value.toInt())
                // When ColorMapping returns -1, the track keeps its current value.
                if (colorTransfer != -1) {
                    parser.currentTrack.colorTransfer = colorTransfer
                }
            }

            21947 -> {
                parser.assertInTrackEntry(id)
                // Color info is marked present even when the color space value is not mapped.
                parser.currentTrack.hasColorInfo = true
                val colorSpace = ColorMapping.toColorSpace(value.toInt())
                if (colorSpace != -1) {
                    parser.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxFrameAverageLuminance = value.toInt()
            }

            21998 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.codecDelayNs = value
            }

            22203 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> parser.blockGroupDiscardPaddingNs = value

            30321 -> {
                parser.assertInTrackEntry(id)
                // Only 0 through 3 are stored, unchanged; any other value leaves the -1 default.
                when (value.toInt()) {
                    0 -> parser.currentTrack.projectionType = 0
                    1 -> parser.currentTrack.projectionType = 1
                    2 -> parser.currentTrack.projectionType = 2
                    3 -> parser.currentTrack.projectionType = 3
                }
            }

            2352003 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> parser.timecodeScale = value

            else -> {}
        }
    }

    fun log(level: LogLevel, msg: String) {
        (target as LogLevel).compareTo(level)
    }

    /**
     * The view is hidden only while it has a parent, but the listener is told state 0 in every
     * case.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }

        (target as ViewStateListener).onStateChanged(0)
    }

    @Throws(ContainerParseException::class)
    fun startElement(
        id: Int,
        contentPosition: Long,
        contentSize: Long
    ) {
        val parser = target as MatroskaParser

        // The extractor output must be set before any element is handled; otherwise this check
        // fails for every id.
        MediaChecks.checkStateNotNull(parser.extractorOutput)

        when (id) {
            160 -> {
                // Per-group fields are reset when a group starts so that values from the previous
                // group do not carry over.
                parser.blockHasReferenceBlock = false
                parser.blockGroupDiscardPaddingNs = 0L
            }

            174 -> {
                // A new track starts with these defaults, which later elements overwrite. Any
                // field never set keeps the value given here, such as language eng, sample rate
                // 8000 and one channel.
                val track = Track()
                track.width = -1
                track.height = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                parser.currentTrack = track
            }

            187 -> parser.seenClusterPositionForCurrentCuePoint = false

            19899 -> {
                parser.seekEntryId = -1
                parser.seekEntryPosition = -1L
            }

            20533 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.hasContentEncryption = true
            }

            21968 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.hasColorInfo = true
            }

            408125543 -> {
                val elementOffset = parser.segmentContentPosition

                // A stored -1 lets the first segment through; a later one is accepted only if it
                // reports the same content position.
                if (elementOffset != -1L && elementOffset != contentPosition) {
                    throw ContainerParseException.create(
                        null,
                        "Multiple Segment elements not supported"
                    )
                }

                // Keeps track of the first segment as top level element.
                parser.segmentContentPosition = contentPosition
                parser.segmentContentSize = contentSize
            }

            475249515 -> {
                // Fresh arrays are created for each cues element, so cue points gathered earlier
                // are dropped.
                parser.cueTimesUs = GrowableLongArray(0.toByte(), 0)
                parser.cueClusterPositions = GrowableLongArray(0.toByte(), 0)
            }

            524531317 -> {
                // The seek map is sent at most once. If cue seeking is on and the cue position is
                // known, seekForCues is set and no map is sent yet; otherwise an unseekable map
                // with the current duration is sent.
                if (!parser.sentSeekMap) {
                    if (parser.seekForCuesEnabled && parser.cuesContentPosition != -1L) {
                        parser.seekForCues = true
                    } else {
                        parser.extractorOutput.seekMap(UnseekableSeekMap(parser.durationUs))
                        parser.sentSeekMap = true
                    }
                }
            }

            else -> {}
        }
    }

    override fun onAdLoaded() {
        // Type 7 stores the task's ad as a FullscreenAd and every other type stores it as a
        // NativeAd, both keyed by the placement id in the session's loadedAds. The cast throws if
        // the ad is the other kind.
        when (type) {
            7 -> {
                val task = target as AdLoadTask
                (task.cache as SessionHandler).loadedAds.put(
                    (task.request as AdPlacement).id, task.ad as FullscreenAd
                )
                return
            }

            else -> {
                val task = target as AdLoadTask
                (task.cache as SessionHandler).loadedAds.put(
                    (task.request as AdPlacement).id, task.ad as NativeAd
                )
                return
            }
        }
    }

    /**
     * The AdError is passed on in its string form.
     */
    override fun onInitializationFailed(error: AdError) {
        (target as InitializationCompleteCallback).onInitializationFailed(error.toString())
    }
}
