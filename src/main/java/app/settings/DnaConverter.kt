/*
 * One class implements many small callback and factory interfaces, and the constructor's kind
 * value picks the behaviour of construct, initializeRetriever and initializeExtractor. The
 * companion object turns DNA objects into JSON and back with Gson, and applies a locale to a
 * context's resources. get builds a scheduling config that gives each priority its delay values
 * and flags, and it checks that every priority has an entry. encode writes a run of characters
 * into the shared encoding state as codewords that carry a length prefix and are scrambled by
 * position. Many of the other overrides do nothing, return false, or throw NoSuchElementException.
 */
package app.settings

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Configuration
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.LocaleList
import android.os.ParcelFileDescriptor
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R

import barcode.EncodingState

import com.milerio.animal.aimix.models.DNA
import com.facebook.appevents.CodewordLookAhead
import com.google.gson.Gson

import coroutines.ContextElementKey

import extractor.DiscardingTrackSink
import extractor.ExtractorSink
import extractor.StreamIndex
import extractor.TrackSink

import hooks.LifecycleHooks

import inject.InstanceProvider

import java.io.IOException
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import jsonsupport.InstanceConstructor
import jsonsupport.OrderedTreeMap

import androidx.core.os.ConfigurationCompat

import matrixcode.CodewordEncoder
import matrixcode.SymbolDimensions

import media.MediaSourceInitializer

import playback.ChunkIterator

import pools.ListResetter

import prefs.SummaryFormatter

import delivery.Priority as EventPriority

import scheduling.ConfigValue as PriorityConfig
import scheduling.SchedulerConfig as SchedulingConfig
import scheduling.JobConstraint as SchedulingFlag

import shared.SharedState

import timing.ClockSource

import ui.ActivityCallback

class DnaConverter constructor(val kind: Int) :
    ChunkIterator,
    ActivityCallback,
    InstanceProvider,
    ListResetter,
    InstanceConstructor,
    ResultCallback,
    ContextElementKey,
    MediaSourceInitializer,
    SummaryFormatter,
    ExtractorSink,
    LifecycleHooks,
    CodewordEncoder {

    /**
     * kind 14 gives an ArrayDeque, kind 15 a ConcurrentHashMap, and any other value an
     * OrderedTreeMap built with true; each call returns a new, empty container.
     */
    override fun construct(): Any =
        when (kind) {
            14 -> ArrayDeque<Any>()
            15 -> ConcurrentHashMap<Any, Any>()
            else -> OrderedTreeMap<Any, Any>(true)
        }

    companion object {

        /**
         * JvmField exposes this to Java as a plain static field with no getter or setter.
         */
        @JvmField
        var instance: DnaConverter? = null

        // convert DNA to json
        @JvmStatic
        fun fromDna(dna: DNA): String {
            val gson = Gson()
            return gson.toJson(dna)
        }

        // convert json to DNA
        @JvmStatic
        fun toDna(json: String): DNA {
            // If the text is malformed JSON, Gson throws rather than returning a partial DNA.
            val gson = Gson()
            return gson.fromJson(json, DNA::class.java)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun applyLocale(context: Context, locale: Locale) {
            // The JVM default locale is set even when the early return below skips the resource
            // update.
            Locale.setDefault(locale)
            val resources = context.resources
            val oldConfig = resources.configuration
            // Returns early when the current configuration's first locale already equals the
            // requested one, so the configuration is not rebuilt.
            if (ConfigurationCompat.getLocales(oldConfig).get(0) == locale) return
            val newConfig = Configuration(resources.configuration)
            // The requested locale first, followed by the system's default locales
            val orderedSet = linkedSetOf(locale)
            val defLocales = LocaleList.getDefault()
            val defaults = List(defLocales.size()) { defLocales[it] }
            // The set is a LinkedHashSet, so a default locale equal to the requested one is
            // dropped and the requested locale stays first; for example, requesting fr with
            // defaults [en, fr] gives [fr, en].
            orderedSet.addAll(defaults)
            newConfig.setLocales(LocaleList(*orderedSet.toTypedArray()))
            // Writes the new configuration back into these resources with their current display
            // metrics.
            @Suppress("DEPRECATION") resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
    }

    override fun endTracks() {
    }

    /**
     * A preference that is not a ListPreference throws ClassCastException, and a null or empty
     * entry shows the not_set string instead.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        return if (TextUtils.isEmpty(listPreference.entry)) {
            listPreference.context.getString(R.string.not_set)
        } else {
            listPreference.entry
        }
    }

    /**
     * Reports no items from the very first call.
     */
    override fun next(): Boolean = false

    override fun get(): Any {
        val clock = ClockSource(1)
        val map = HashMap<EventPriority, PriorityConfig>()
        val defaultFlags = Collections.emptySet<SchedulingFlag>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        map[EventPriority.DEFAULT] = PriorityConfig(30000L, 86400000L, defaultFlags)
        val highestFlags = Collections.emptySet<SchedulingFlag>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        map[EventPriority.HIGHEST] = PriorityConfig(1000L, 86400000L, highestFlags)
        if (Collections.emptySet<SchedulingFlag>() == null) {
            throw NullPointerException("Null flags")
        }
        // VERY_LOW is the only priority given a flag: an unmodifiable set that holds just
        // DEVICE_IDLE.
        val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulingFlag.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        map[EventPriority.VERY_LOW] = PriorityConfig(86400000L, 86400000L, idleFlags)
        // The map gets exactly three keys, so this throws whenever EventPriority has values beyond
        // DEFAULT, HIGHEST and VERY_LOW.
        if (map.keys.size < EventPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<EventPriority, PriorityConfig>()
        // Each call builds a new config around a new clock.
        return SchedulingConfig(clock, map)
    }

    /**
     * Clears the given list in place, and an item that is not a list throws ClassCastException.
     */
    override fun reset(item: Any) {
        (item as MutableList<*>).clear()
    }

    override fun onResult(code: Int, payload: Serializable) {
    }

    /**
     * Both firstValue and lastValue throw, so this behaves like an empty range.
     */
    override fun firstValue(): Long
    = throw NoSuchElementException()

    override fun onActivityAttached(activity: FragmentActivity) {
    }

    override fun onFinished() {
    }

    override fun onCreated() {
    }

    override fun lastValue(): Long
    = throw NoSuchElementException()

    override fun onCleared() {
    }

    override fun onStreamIndex(index: StreamIndex) {
    }

    /**
     * kind 1 expects an AssetFileDescriptor and reads only its window, length bytes from
     * startOffset; any other kind expects a ParcelFileDescriptor and reads the whole descriptor; a
     * source of the wrong type throws ClassCastException.
     */
    override fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any) {
        when(kind){
            1->(source as AssetFileDescriptor)
                .run { retriever.setDataSource(fileDescriptor, startOffset, length)  }
            else->(source as ParcelFileDescriptor)
                .run { retriever.setDataSource(fileDescriptor) }
        }
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, source: Any) {
        // Uses the same kind-based choice as initializeRetriever, and a failure in setDataSource
        // comes out as IOException.
        when(kind){
            1->(source as AssetFileDescriptor)
                .run { extractor.setDataSource(fileDescriptor, startOffset, length)  }
            else->(source as ParcelFileDescriptor)
                .run { extractor.setDataSource(fileDescriptor) }
        }
    }

    override fun track(id: Int, type: Int): TrackSink {
        // Each call returns a new DiscardingTrackSink, whatever the track id and type.
        return DiscardingTrackSink()
    }

    override fun encode(data: EncodingState) {

        // Gathers this run's codewords before they are scrambled; index 0 holds the length.
        val codewords = StringBuilder()

        // Placeholder for the length field, filled in below
        codewords.append('\u0000')

        // As long as there is data left to iterate...
        while (data.hasMoreCharacters()) {
            codewords.append(data.currentChar())
            // The shared position moves forward before the look-ahead, so the look-ahead starts at
            // the next unread character.
            val position = ++data.pos
            // Leave this mode as soon as the look-ahead picks another one
            if (CodewordLookAhead.lookAheadMode(data.message, position, 5) != 5) {
                // Sets newEncoding to 0 and ends the run when the look-ahead returns anything
                // other than 5.
                data.newEncoding = 0
                break
            }
        }
        // Counts the characters gathered, leaving out the placeholder at index 0.
        val codeword_array_len = codewords.length - 1
        val written = data.codewords as StringBuilder
        // Adds the codewords already written, this run and one length codeword; for example, 10
        // written and 20 gathered gives 31.
        val currentSize = written.length + codeword_array_len + 1
        data.updateSymbolInfo(currentSize)
        // Padding follows when the chosen symbol's data capacity is larger than that size.
        val mustPad = (data.symbolInfo as SymbolDimensions).dataCapacity - currentSize > 0
        // The length is filled in only when data remains or padding follows; otherwise the
        // placeholder stays 0.
        if (data.hasMoreCharacters() || mustPad) {
            if (codeword_array_len <= 249) {
                codewords.setCharAt(0, codeword_array_len.toChar())
            } else {
                if (codeword_array_len > 1555) {
                    throw IllegalStateException(
                        "Message length not in valid ranges: $codeword_array_len"
                    )
                }
                // Lengths above 249 take a second length codeword
                codewords.setCharAt(0, (codeword_array_len / 250 + 249).toChar())
                // For 300 characters the first codeword is 300/250+249 = 250 and this inserted one
                // is 300%250 = 50; the insert shifts the run right by one.
                codewords.insert(1, (codeword_array_len % 250).toChar())
            }
        }
        // Scramble every codeword by its position before writing it
        val length = codewords.length
        for (i in 0 until length) {
            val char = codewords[i]
            // written.length is read again on every pass; for example, with nothing written the
            // offset is 1*149%255+1 = 150, so codeword 120 becomes 270 and wraps to 14.
            var newcw = (written.length + 1) * 149 % 255 + 1 + char.code
            if (newcw > 255) newcw -= 256
            data.writeCodeword(newcw.toChar())
        }
    }

    fun sharedInstance(): SharedState {
        // When the shared state already exists it is returned without taking the lock.
        SharedState.instance?.let { return it }
        synchronized(this) {
            // Checks again under the lock, so callers that lock on this same DnaConverter cannot
            // create a second SharedState.
            val current = SharedState.instance
            if (current != null) return current
            val created = SharedState()
            SharedState.instance = created
            return created
        }
    }
}
