/*
 * Small standalone helpers for mapping integer codes to names or a terminal flag, appending pieces
 * to string builders and putting pairs into maps. Some of them null-check named arguments before
 * doing their real work. None of them keeps state.
 */
package app.util

import android.os.Bundle

import app.encoding.StructureWriter
import app.registry.RegistryEntry
import app.schema.SchemaDescriptor

import java.io.File
import java.util.Collections
import java.util.Locale

import kotlin.jvm.internal.Intrinsics

/**
 * Codes 1 to 3 are not terminal and 4 and 5 are; any other code, 0 included, throws
 * NullPointerException.
 */
fun isTerminalState(state: Int): Boolean =
    when (state) {
        1 -> false
        2, 3 -> false
        4, 5 -> true
        else -> throw NullPointerException()
    }

/**
 * locale is only null-checked; the lowering uses targetLocale, and the two name strings serve as
 * the check messages.
 */
fun toLowerCaseChecked(locale: Locale?, localeName: String, text: String, targetLocale: Locale, resultName: String): String {
    Intrinsics.checkNotNullExpressionValue(locale, localeName)
    val lowered = text.lowercase(targetLocale)
    Intrinsics.checkNotNullExpressionValue(lowered, resultName)
    return lowered
}

/**
 * Codes outside 1 to 9 throw NullPointerException rather than returning a name.
 */
fun alignmentName(alignment: Int): String =
    when (alignment) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }

/**
 * prefix comes first, followed by the file's string form.
 */
fun appendFile(file: File, prefix: String): String = StringBuilder(prefix).append(file).toString()

fun appendFour(sb: StringBuilder, first: String, second: String, third: String, fourth: String) {
    sb.append(first).append(second).append(third).append(fourth)
}

/**
 * Numbers and separators alternate: first, middle, second, then suffix.
 */
fun appendIntPair(sb: StringBuilder, first: Int, middle: String, second: Int, suffix: String) {
    sb.append(first).append(middle).append(second).append(suffix)
}

fun appendIntString(sb: StringBuilder, value: Int, suffix: String): String = sb.append(value).append(suffix).toString()

fun appendLong(sb: StringBuilder, prefix: String, value: Long, suffix: String) {
    sb.append(prefix).append(value).append(suffix)
}

fun appendMessage(error: Throwable, sb: StringBuilder): String = sb.append(error.message).toString()

@Suppress("DEPRECATION")
fun append(bundle: Bundle?, bundleName: String, value: String?, valueName: String, key: String): Any? {
    Intrinsics.checkNotNullParameter(bundle, bundleName)
    Intrinsics.checkNotNullParameter(value, valueName)
    return bundle!!.get(key)
}

/**
 * suffix goes last although it is listed first; for example, ('!', "a", "b") gives "ab!".
 */
fun appendStrings(suffix: Char, first: String, second: String): String = first + second + suffix

/**
 * The map is copied before wrapping, so later changes to the argument do not show in the result.
 */
fun asMapType(map: HashMap<Any?, Any?>): Map<Any?, Any?> = Collections.unmodifiableMap(HashMap(map))

/**
 * first goes under firstKey and second under secondKey; if the two keys are equal, second wins.
 */
fun putInt(first: Int, map: HashMap<String, Any?>, firstKey: String, second: Int, secondKey: String) {
    map.put(firstKey, first)
    map.put(secondKey, second)
}

/**
 * A null first is stored as a null value under firstKey.
 */
fun putTwoInts(map: HashMap<String, Any?>, firstKey: String, first: Int?, second: Int, secondKey: String) {
    map.put(firstKey, first)
    map.put(secondKey, second)
}

/**
 * Uses the number's class name, not its value; for example, an Int 5 with suffix "x" gives
 * "java.lang.Integerx".
 */
fun quote(number: Number, suffix: String): String = "${number.javaClass.name}$suffix"

fun supportsDescriptor(
    writer: StructureWriter?,
    writerName: String,
    descriptor: SchemaDescriptor?,
    descriptorName: String,
    target: SchemaDescriptor,
): Boolean {
    // Only writer and descriptor are null-checked, with the given names; target is what gets
    // tested.
    Intrinsics.checkNotNullParameter(writer, writerName)
    Intrinsics.checkNotNullParameter(descriptor, descriptorName)
    return writer!!.supports(target)
}

/**
 * Codes outside 1 to 17 return the four-letter string "null", not a null reference.
 */
fun barcodeFormatName(format: Int): String =
    when (format) {
        1 -> "AZTEC"
        2 -> "CODABAR"
        3 -> "CODE_39"
        4 -> "CODE_93"
        5 -> "CODE_128"
        6 -> "DATA_MATRIX"
        7 -> "EAN_8"
        8 -> "EAN_13"
        9 -> "ITF"
        10 -> "MAXICODE"
        11 -> "PDF_417"
        12 -> "QR_CODE"
        13 -> "RSS_14"
        14 -> "RSS_EXPANDED"
        15 -> "UPC_A"
        16 -> "UPC_E"
        17 -> "UPC_EAN_EXTENSION"
        else -> "null"
    }

fun singleEntryMap(type: Class<*>, entry: RegistryEntry): HashMap<Class<*>, RegistryEntry> {
    val hashMap = HashMap<Class<*>, RegistryEntry>()
    hashMap.put(type, entry)
    return hashMap
}

/**
 * For example, value 3, start 1, scale 2 and offset 10 give (3 - 1) * 2 + 10 = 14.
 */
fun mapRange(value: Float, start: Float, scale: Float, offset: Float): Float = (value - start) * scale + offset

// Only a null value may pass; anything else fails as a bad cast.
fun failIfNotNull(value: Any?) {
    if (value != null) throw ClassCastException()
}

/**
 * Long.hashCode folds the high and low halves, so value 5, add 1 and multiplier 31 give (5 + 1) *
 * 31 = 186.
 */
fun combineHash(value: Long, add: Int, multiplier: Int): Int = (value.hashCode() + add) * multiplier

fun concatTwo(first: String, second: String): String = first + second

fun concatThree(first: String, second: String, third: String): String = first + second + third

fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String =
    first + second + third + fourth + fifth

/**
 * For example, 3, 4, "[", "," and "]" give a builder holding "[3,4]".
 */
fun startIntPair(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
