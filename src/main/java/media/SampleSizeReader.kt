/*
 * Carries out several unrelated jobs in one class, chosen by the kind each constructor fixes: a
 * fixed or per-sample size table from an MP4 stsz box (kinds 1, 4 and 5), a byte matrix (kind 3),
 * dot-indicator tracking (kind 6), styled-attribute loading (kind 0) and a 256-slot array (kind
 * 2). The fields fixedSampleSize and sampleCount mean different things for each kind. For kinds 4
 * and 5, the constructor reads the header, and each later readNextSampleSize call reads on from
 * the same reader position, so sizes must be read in sample order. For kind 6, updatePositions
 * uses the two fields to remember the previous left and right dot positions.
 */
package media

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Xml
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Format
import atomformat.EventMessage
import atomparsing.AtomSampleSizeSource
import atomparsing.LeafAtom
import atomutil.AtomLog
import atomutil.AtomReader
import atomutil.Trace
import boxparsing.LeafBox
import boxutil.Assertions
import boxutil.BoxReader
import boxutil.Util
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import sampling.SampleSizeSource

// One class serving several roles; [kind] records which constructor built it
// and selects the behaviour of the shared methods.
class SampleSizeReader : SampleSizeSource, AtomSampleSizeSource {
	/**
	 * Numbers 0 to 6. This value decides how data is cast by readNextSampleSize, toString and the
	 * accessor methods.
	 */
	@JvmField
	val kind: Int

	/**
	 * Its type depends on kind: a byte array, a reader, a row array, an indicator, a list or null.
	 */
	@JvmField
	val data: Any?

	@JvmField
	var fixedSampleSize: Int

	/**
	 * Used with fixedSampleSize. For kind 6 both fields start at -1, which tells the first
	 * updatePositions call that there is no previous position yet.
	 */
	@JvmField
	var sampleCount: Int

	/**
	 * Creates kind 6 with both positions set to -1, so the first update skips the tracking step.
	 */
	constructor(indicator: WormDotsIndicator) : this(
			6,
			-1,
			-1,
			indicator
	)

	/**
	 * Creates kind 1 with the caller's bytes, size and count stored as given.
	 */
	constructor(data: ByteArray, fixedSampleSize: Int, sampleCount: Int) : this(
			1,
			fixedSampleSize,
			sampleCount,
			data
	)

	/**
	 * Creates kind 0. Its two fields take resource ids from the styled attributes: index 0 goes
	 * into fixedSampleSize and index 1 into sampleCount.
	 */
	constructor(context: Context, attrs: XmlResourceParser) : this(
			0,
			0,
			-1,
			ArrayList<Any>()
	) {
		val styledAttributesType = context.obtainStyledAttributes(Xml.asAttributeSet(attrs), Styleables.stateAttrs)
		for (i in 0 until styledAttributesType.indexCount) {
			val index = styledAttributesType.getIndex(i)
			if (index == 0) {
				this.fixedSampleSize = styledAttributesType.getResourceId(
						index,
						this.fixedSampleSize
				)
			} else if (index == 1) {
				this.sampleCount =
						styledAttributesType.getResourceId(index, this.sampleCount).apply {
							// A resource of type layout is inflated with no parent, and its root
							// view must be a ConstraintLayout, or the cast throws.
							val resourceTypeName = context.resources.getResourceTypeName(this)
							context.resources.getResourceName(this)
							if ("layout" == resourceTypeName) {
								val inflate =
										LayoutInflater.from(context).inflate(this, null)
								MessageException().copyFrom(inflate as ConstraintLayout)
							}
						}
			}
		}
		// The styled attribute array must be recycled after its last read, as the framework
		// requires for TypedArray.
		styledAttributesType.recycle()
	}

	// Kind 3 keeps a byte matrix of sampleCount rows and fixedSampleSize columns.
	constructor(fixedSampleSize: Int, sampleCount: Int, kind: Int) : this(
			kind,
			fixedSampleSize,
			if (kind == 3) sampleCount else if ((sampleCount and 7) == 0) 8 else (sampleCount and 7),
			if (kind == 3) Array(sampleCount) { ByteArray(fixedSampleSize) } else null
	)

	private constructor(type: Int, fixedSampleSize: Int, sampleCount: Int, data: Any?) {
		this.kind = type
		this.data = data
		this.fixedSampleSize = fixedSampleSize
		this.sampleCount = sampleCount
	}

	constructor(atom: LeafAtom, format: EventMessage) : this(
			5,
			-1, -1,
			atom.data
	) {
		// Position 12 skips the stsz size, type and version/flags fields. The next two reads then
		// give the shared sample size and the sample count.
		val stream = this.data as AtomReader
		stream.setPosition(12)
		var readUnsignedIntToInt = stream.readUnsignedIntToInt()
		// For raw PCM, a stsz size of zero or one that is not a multiple of the frame size is
		// replaced by the frame size. For example, a 16-bit stereo frame is 4 bytes, so a stsz
		// size of 6 becomes 4.
		if ("audio/raw" == format.sampleMimeType) {
			val v = Trace.getPcmFrameSize(format.pcmEncoding, format.channelCount)
			if (readUnsignedIntToInt == 0 || readUnsignedIntToInt % v != 0) {
				AtomLog.warn(
						"AtomParsers", "Audio sample size mismatch. stsd sample size: $v" +
								", stsz sample size: $readUnsignedIntToInt"
				)
				readUnsignedIntToInt = v
			}
		}
		// A size of zero becomes -1. This tells readNextSampleSize to read each sample's size from
		// the stream.
		this.fixedSampleSize = if (readUnsignedIntToInt == 0) -1 else readUnsignedIntToInt
		this.sampleCount = stream.readUnsignedIntToInt()
	}

	/**
	 * Same parsing as the atom constructor, but done through BoxReader and the box helpers, and it
	 * records kind 4.
	 */
	constructor(box: LeafBox, format: Format) : this(
			4,
			-1,
			-1,
			box.data
	) {
		val stream = this.data as BoxReader
		stream.setPosition(12)
		var readUnsignedIntToInt = stream.readUnsignedIntToInt()
		if ("audio/raw" == format.sampleMimeType) {
			val v = Util.getPcmFrameSize(format.pcmEncoding, format.channelCount)
			if (readUnsignedIntToInt == 0 || readUnsignedIntToInt % v != 0) {
				Assertions.warn(
						"BoxParsers", "Audio sample size mismatch. stsd sample size: $v" +
						", stsz sample size: $readUnsignedIntToInt"
				)
				readUnsignedIntToInt = v
			}
		}
		this.fixedSampleSize = if (readUnsignedIntToInt == 0) -1 else readUnsignedIntToInt
		this.sampleCount = stream.readUnsignedIntToInt()
	}

	/**
	 * Creates kind 2 with both counts at zero and an array of 256 empty slots.
	 */
	constructor() : this(
			2,
			0,
			0,
			arrayOfNulls<SampleSizeReader>(256)
	)

	/**
	 * Only valid for kind 3. The arguments are column then row, but data is indexed row first.
	 */
	fun getByte(column: Int, row: Int): Byte {
		return (this.data as Array<ByteArray>)[row][column]
	}
	/**
	 * Keeps only the low byte of value, so 300 is stored as 44.
	 */
	fun setByte(column: Int, row: Int, value: Int) {
		(this.data as Array<ByteArray>)[row][column] = value.toByte()
	}
	fun setBit(column: Int, row: Int, value: Boolean) {
		(this.data as Array<ByteArray>)[row][column] = (if (value) 1 else 0).toByte()
	}

	/**
	 * Moves the worm between the two dots on either side of position plus offset. For example,
	 * position 2 with offset 0.5 gives left dot 2 and right dot 3 with a fraction of 0.5. The
	 * start is the left edge of dot 2's parent, and the width is the gap to dot 3 plus one dot
	 * size.
	 */
	fun updatePositions(positionOffset: Float, position: Int) {
		var currentPosition = position + positionOffset
		val indicator = this.data as WormDotsIndicator
		val lastIndex = (indicator.b.size - 1).toFloat()
		// at the last dot, step back slightly so a right neighbour still exists
		if (currentPosition == lastIndex) {
			currentPosition = lastIndex - 0.0001f
		}
		val leftPosition = currentPosition.toInt()
		val rightPosition = leftPosition + 1
		// Skips the whole update, stored positions included, when the right dot would lie past the
		// last index or the left one is negative.
		if (!(rightPosition.toFloat() > lastIndex) && leftPosition >= 0) {
			val fraction = currentPosition % (1.0f)
			var leftDot = ((indicator.b[leftPosition] as ImageView).parent as ViewGroup).left.toFloat()
			val leftDot2 = ((indicator.b[if (rightPosition == -1) leftPosition else rightPosition] as ImageView)
					.parent as ViewGroup).left.toFloat()
			// When the fraction is at most 0.1, the worm is one dot wide at the left dot. When it
			// is above 0.9, it jumps to the right dot. For example, on the last of 4 dots,
			// position 3 becomes about 2.9999, which jumps to dot 3.
			val split = if (fraction in 0.0f..(0.1f)) {
				indicator.dotsSize
			} else if (fraction in 0.1f..(0.9f)) {
				(leftDot2 - leftDot) + indicator.dotsSize
			} else {
				leftDot = leftDot2
				indicator.dotsSize
			}
			indicator.o?.animateTo(leftDot)
			indicator.p?.animateTo(split)

			// For kind 6, this field holds the previous left position, and sampleCount holds the
			// previous right one.
			val lastLeftPosition = this.fixedSampleSize

			if (lastLeftPosition != -1) {
				// steps over the positions that left the range; nothing is reset for them
				if (leftPosition > lastLeftPosition) {
					val iterator = (lastLeftPosition until leftPosition).iterator()
					while (iterator.hasNext()) {
						iterator.nextInt()
					}
				}
				if (rightPosition < this.sampleCount) {
					val iterator = (leftPosition + 2..this.sampleCount).iterator()
					while (iterator.hasNext()) {
						iterator.nextInt()
					}
				}
			}

			this.fixedSampleSize = leftPosition
			this.sampleCount = rightPosition
		}
	}

	/**
	 * Every kind returns the stored field, so the branches give the same result.
	 */
	override fun fixedSize(): Int = when (this.kind) {
		1 -> this.fixedSampleSize
		6 -> this.fixedSampleSize
		3 -> this.fixedSampleSize
		5 -> this.fixedSampleSize
		4 -> this.fixedSampleSize
		else -> this.fixedSampleSize
	}

	override fun getSampleCount(): Int = when (this.kind) {
		1 -> this.sampleCount
		6 -> this.sampleCount
		3 -> this.sampleCount
		5 -> this.sampleCount
		4 -> this.sampleCount
		else -> this.sampleCount
	}

	/**
	 * Kind 4 reads from a BoxReader and every other kind casts data to AtomReader. A read happens
	 * only when the size is -1; otherwise each sample gets the fixed size.
	 */
	override fun readNextSampleSize(): Int = when (this.kind) {
		4 -> when (this.fixedSampleSize) {
			-1 -> (this.data as BoxReader).readUnsignedIntToInt()
			else -> this.fixedSampleSize
		}
		else -> when (this.fixedSampleSize) {
			-1 -> (this.data as AtomReader).readUnsignedIntToInt()
			else -> this.fixedSampleSize
		}
	}
	/**
	 * For kind 3, each row becomes one line in which 0 prints " 0", 1 prints " 1" and any other
	 * value prints two spaces. For example, row [1, 0, 2] prints " 1 0  ". The builder's initial
	 * capacity is two characters per cell plus two.
	 */
	override fun toString(): String = when (this.kind) {
		3 -> {
			val builder = StringBuilder(
					this.fixedSampleSize * 2 * (sampleCount) + 2
			)
			var startPos = 0
			var endPos = sampleCount
			while (startPos < endPos) {
				val row = (this.data as Array<ByteArray>)[startPos]
				var startPos2 = 0
				var endPos2 = fixedSampleSize
				while (startPos2 < endPos2) {
					val cell: Int = row[startPos2].toInt()
					if (cell != 0) {
						if (cell != 1) {
							builder.append("  ")
						} else {
							builder.append(" 1")
						}
					} else {
						builder.append(" 0")
					}
					startPos2++
				}
				builder.append('\n')
				startPos++
			}
			builder.toString()
		}
		else -> super.toString()
	}
}
