/*
 * One class implements many callback and factory interfaces, and the kind fixed at construction
 * picks the branch that each multi-branch method runs. Interfaces with a single use ignore kind.
 * apply turns a payload into UTF-8 bytes, reads sample times and converts caption cues to and from
 * Bundles. create routes a dependency container to registrar functions. b starts error-report
 * upload, crash-handler install or ANR checking, but only when passed true. The remaining members
 * pick track extractors, match identifier sequences, look up extractor constructors by reflection
 * and log analytics, messaging and billing callbacks. Instances hold no state beyond kind; shared
 * state lives in static fields of the helpers they call.
 */
package app.ui.callbacks

import extraction.ExtractorProvider
import extraction.TrackExtractor

import instrumentation.Payload
import instrumentation.ResultUtils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.util.Log

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnEventTrackingFailedListener
import com.adjust.sdk.OnEventTrackingSucceededListener
import com.adjust.sdk.OnSessionTrackingFailedListener
import com.adjust.sdk.OnSessionTrackingSucceededListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.facebook.G_2
import com.facebook.internal.H_2
import com.facebook.internal.n_2
import com.facebook.q_2
import com.facebook.x_2
import com.facebook.y_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.inmobi.media.Y9_2
import com.tellarex.ads.control.utils.DebugLog

import plugins.ExtensionExtractor

import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import messages.MessageException

import captions.AnnotatedTextSpan
import captions.CaptionCue
import captions.ConfigSettings
import captions.SpanBundles
import captions.StyledMarkSpan
import captions.UprightTextSpan

import analysis.ExceptionAnalysis
import anr.AnrChecker
import anr.AnrWatcher
import checks.Checks
import components.DependencyContainer
import containers.ContainerExtractor
import containers.ContainerTrack
import crash.UncaughtCrashHandler
import encoding.PayloadEncoder
import entries.LabeledValue
import errors.ErrorReport
import factories.ObjectFactory
import filters.ReportFileFilter
import guard.CrashGuard
import loader.ConstructorSource
import logs.EventLog
import mapping.ValueMapper
import media.ParserConfig
import media.TimedSample
import metadata.FrameFilter
import readers.ReportReader
import registry.DependencyFactory
import reporting.CrashReporter
import requests.RequestFactory
import streams.StreamExtractor
import transform.PayloadTransformer

/**
 * An instance built for one role still answers every interface, so a call meant for another role
 * falls into that method's else branch rather than failing.
 */
class MultiTypeDispatcher(val kind: Int) :
    ValueMapper,
    PayloadTransformer,
    PurchasesUpdatedListener,
    DependencyFactory,
    n_2,
    ObjectFactory,
    ExtractorProvider,
    FrameFilter,
    ConstructorSource,
    OnAttributionChangedListener,
    OnEventTrackingSucceededListener,
    OnEventTrackingFailedListener,
    OnSessionTrackingSucceededListener,
    OnSessionTrackingFailedListener,
    OnCompleteListener<Any> {
    /**
     * The kind decides what the argument is cast to, so passing the wrong type throws
     * ClassCastException at the cast. Any kind not listed here, such as 5, lands in the else
     * branch and expects a LabeledValue.
     */
    override fun apply(any: Any?): Any? {
        return when (kind) {
            1 -> {
                // Kind 1 encodes the payload to a string with PayloadEncoder and returns that
                // string's UTF-8 bytes.
                val credentials = any as Payload
                PayloadEncoder.INSTANCE.encode(credentials)
                    .toByteArray(Charset.forName("UTF-8"))
            }

            // Kind 20 returns the argument unchanged; the cast only checks that it is a
            // MessageException.
            20 -> any as MessageException

            19 -> {
                val buffer = any as TimedSample
                // An unset time maps to zero
                if (buffer.timeUs == -9223372036854775807L) 0L else buffer.timeUs
            }

            18 -> {
                // Kind 18 writes a cue into a Bundle, and kind 17 reads it back from the same
                // keys. A key added or renamed here must change in kind 17 as well, or that field
                // silently falls back to its default.
                val cue = any as CaptionCue
                val bundle = Bundle()
                val text = cue.text
                if (text != null) {
                    bundle.putCharSequence(CaptionCue.KEY_TEXT, text)
                    // Spans are saved only when the text is Spanned; plain text is stored without
                    // a KEY_SPANS entry.
                    if (text is Spanned) {
                        val spannable = text
                        val markedSpans = ArrayList<Bundle>()
                        // Each span class gets a type code from 1 to 4, passed to bundleSpan. Kind
                        // 17 switches on those same codes to rebuild the span, so the numbers must
                        // stay matched on both sides.
                        for (span in spannable.getSpans(0, spannable.length, AnnotatedTextSpan::class.java)) {
                            val spanData = Bundle()
                            spanData.putString(AnnotatedTextSpan.KEY_TEXT, span.text)
                            spanData.putInt(AnnotatedTextSpan.KEY_POSITION, span.position)
                            markedSpans.add(SpanBundles.bundleSpan(spannable, span, 1, spanData))
                        }
                        for (span in spannable.getSpans(0, spannable.length, StyledMarkSpan::class.java)) {
                            val spanData = Bundle()
                            spanData.putInt(StyledMarkSpan.KEY_SHAPE, span.shape)
                            spanData.putInt(StyledMarkSpan.KEY_FILL, span.fill)
                            spanData.putInt(StyledMarkSpan.KEY_POSITION, span.position)
                            markedSpans.add(SpanBundles.bundleSpan(spannable, span, 2, spanData))
                        }
                        for (span in spannable.getSpans(
                            0,
                            spannable.length,
                            UprightTextSpan::class.java
                        )) {
                            // Upright spans carry no parameters, so null is stored; type 3 in kind
                            // 17 reads none back.
                            markedSpans.add(SpanBundles.bundleSpan(spannable, span, 3, null))
                        }
                        for (span in spannable.getSpans(
                            0,
                            spannable.length,
                            ConfigSettings::class.java
                        )) {
                            val spanData = Bundle()
                            spanData.putString(ConfigSettings.KEY_VALUE, span.value)
                            markedSpans.add(SpanBundles.bundleSpan(spannable, span, 4, spanData))
                        }
                        // KEY_SPANS is written only when at least one span was found. With no
                        // list, kind 17 returns the plain text unchanged.
                        if (!markedSpans.isEmpty()) {
                            bundle.putParcelableArrayList(CaptionCue.KEY_SPANS, markedSpans)
                        }
                    }
                }
                // Both alignments are stored even when null; kind 17 casts them back to a nullable
                // Layout.Alignment.
                bundle.putSerializable(CaptionCue.KEY_TEXT_ALIGNMENT, cue.textAlignment)
                bundle.putSerializable(CaptionCue.KEY_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment)
                bundle.putFloat(CaptionCue.KEY_LINE, cue.line)
                bundle.putInt(CaptionCue.KEY_LINE_TYPE, cue.lineType)
                bundle.putInt(CaptionCue.KEY_LINE_ANCHOR, cue.lineAnchor)
                bundle.putFloat(CaptionCue.KEY_POSITION, cue.position)
                bundle.putInt(CaptionCue.KEY_POSITION_ANCHOR, cue.positionAnchor)
                bundle.putInt(CaptionCue.KEY_TEXT_SIZE_TYPE, cue.textSizeType)
                bundle.putFloat(CaptionCue.KEY_TEXT_SIZE, cue.textSize)
                bundle.putFloat(CaptionCue.KEY_SIZE, cue.size)
                bundle.putFloat(CaptionCue.KEY_BITMAP_HEIGHT, cue.bitmapHeight)
                bundle.putBoolean(CaptionCue.KEY_WINDOW_COLOR_SET, cue.windowColorSet)
                bundle.putInt(CaptionCue.KEY_WINDOW_COLOR, cue.windowColor)
                bundle.putInt(CaptionCue.KEY_VERTICAL_TYPE, cue.verticalType)
                bundle.putFloat(CaptionCue.KEY_SHEAR_DEGREES, cue.shearDegrees)
                // The bitmap travels as PNG bytes under KEY_BITMAP_BYTES. Kind 17 tries
                // KEY_BITMAP_PARCELABLE first and falls back to these bytes.
                val cueBitmap = cue.bitmap
                if (cueBitmap != null) {
                    val os = ByteArrayOutputStream()
                    Checks.checkArgument(
                        cueBitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            0 /* ignored for PNG */,
                            os
                        )
                    )
                    bundle.putByteArray(CaptionCue.KEY_BITMAP_BYTES, os.toByteArray())
                }
                bundle
            }

            17 -> {
                // Kind 17 rebuilds a CaptionCue from a Bundle. Each key that is missing gets a
                // sentinel default instead of failing.
                val bundle = any as Bundle
                val charSequence = bundle.getCharSequence(CaptionCue.KEY_TEXT)
                val text = if (charSequence != null) {
                    val markedSpanBundles: List<Bundle>? = bundle.getParcelableArrayList(
                        CaptionCue.KEY_SPANS
                    )
                    if (markedSpanBundles != null) {
                        val spannedString =
                            SpannableString.valueOf(charSequence)
                        // Start, end and flags are reapplied as stored. A bundle without TYPE
                        // reads as -1, which matches no branch, so that span is dropped without
                        // error.
                        for (markedSpanBundle in markedSpanBundles) {
                            val start: Int = markedSpanBundle.getInt(SpanBundles.START)
                            val end: Int = markedSpanBundle.getInt(SpanBundles.END)
                            val flags: Int = markedSpanBundle.getInt(SpanBundles.FLAGS)
                            val markType: Int = markedSpanBundle.getInt(SpanBundles.TYPE, -1)
                            val span = markedSpanBundle.getBundle(SpanBundles.PARAMS)
                            when (markType) {
                                1 -> {
                                    // Types 1, 2 and 4 need a params bundle, and span!! throws if
                                    // it is absent. Types 1 and 4 also need their string, and
                                    // requireNonNull throws if it is missing.
                                    spannedString.setSpan(
                                        AnnotatedTextSpan(
                                            Objects.requireNonNull(span!!.getString(AnnotatedTextSpan.KEY_TEXT)),
                                            span.getInt(AnnotatedTextSpan.KEY_POSITION)
                                        ),
                                        start,
                                        end,
                                        flags
                                    )
                                }

                                2 -> {
                                    spannedString.setSpan(
                                        StyledMarkSpan(
                                            span!!.getInt(StyledMarkSpan.KEY_SHAPE),
                                            span.getInt(StyledMarkSpan.KEY_FILL),
                                            span.getInt(StyledMarkSpan.KEY_POSITION)
                                        ),
                                        start,
                                        end,
                                        flags
                                    )
                                }

                                3 -> {
                                    spannedString.setSpan(UprightTextSpan(), start, end, flags)
                                }

                                4 -> {
                                    spannedString.setSpan(
                                        ConfigSettings(
                                            Objects.requireNonNull(
                                                span!!.getString(ConfigSettings.KEY_VALUE)
                                            )
                                        ), start, end, flags
                                    )
                                }
                            }
                        }
                        spannedString
                    } else {
                        // Without a span list, the stored char sequence is used as is.
                        charSequence
                    }
                } else {
                    // Text is null when KEY_TEXT is absent, which allows a cue that carries only a
                    // bitmap.
                    null
                }
                val textAlignment =
                    bundle.getSerializable(CaptionCue.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
                val multiRowAlignment =
                    bundle.getSerializable(CaptionCue.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                var bitmap = bundle.getParcelable<Bitmap>(CaptionCue.KEY_BITMAP_PARCELABLE)
                // The parcelable bitmap wins; the PNG bytes are decoded only when it is missing.
                if (bitmap == null) {
                    val bitmapData = bundle.getByteArray(CaptionCue.KEY_BITMAP_BYTES)
                    bitmap =
                        if (bitmapData != null) BitmapFactory.decodeByteArray(
                            bitmapData,
                            0,
                            bitmapData.size
                        ) else null
                }
                // Line and line type are restored only as a pair; the defaults are the most
                // negative finite float and Int.MIN_VALUE. Example: a bundle with KEY_LINE 0.5 but
                // no KEY_LINE_TYPE gives line -3.4028235E38f and lineType Int.MIN_VALUE.
                var line = -3.4028235E38f
                var lineType = Int.MIN_VALUE
                if (bundle.containsKey(CaptionCue.KEY_LINE) && bundle.containsKey(CaptionCue.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(CaptionCue.KEY_LINE)
                    lineType = bundle.getInt(CaptionCue.KEY_LINE_TYPE)
                }
                val lineAnchor: Int =
                    if (bundle.containsKey(CaptionCue.KEY_LINE_ANCHOR)) bundle.getInt(CaptionCue.KEY_LINE_ANCHOR) else Int.MIN_VALUE
                val position: Float =
                    if (bundle.containsKey(CaptionCue.KEY_POSITION)) bundle.getFloat(CaptionCue.KEY_POSITION) else -3.4028235E38f
                val positionAnchor: Int =
                    if (bundle.containsKey(CaptionCue.KEY_POSITION_ANCHOR)) bundle.getInt(CaptionCue.KEY_POSITION_ANCHOR) else Int.MIN_VALUE
                var textSizeType = Int.MIN_VALUE
                var textSize = -3.4028235E38f
                // Text size and its type are likewise restored only when both keys are present;
                // otherwise both keep their sentinels.
                if (bundle.containsKey(CaptionCue.KEY_TEXT_SIZE)) {
                    if (bundle.containsKey(CaptionCue.KEY_TEXT_SIZE_TYPE)) {
                        textSize = bundle.getFloat(CaptionCue.KEY_TEXT_SIZE)
                        textSizeType = bundle.getInt(CaptionCue.KEY_TEXT_SIZE_TYPE)
                    }
                }
                val size: Float = if (bundle.containsKey(CaptionCue.KEY_SIZE)) bundle.getFloat(
                    CaptionCue.KEY_SIZE
                ) else -3.4028235E38f
                val windowColorKnown: Boolean
                val windowColor: Int
                val bitmapHeight: Float =
                    if (bundle.containsKey(CaptionCue.KEY_BITMAP_HEIGHT)) bundle.getFloat(CaptionCue.KEY_BITMAP_HEIGHT) else -3.4028235E38f
                // Example: KEY_WINDOW_COLOR_SET true with no KEY_WINDOW_COLOR gives windowColorSet
                // false and windowColor -0x1000000.
                if (bundle.containsKey(CaptionCue.KEY_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(CaptionCue.KEY_WINDOW_COLOR)
                    windowColorKnown = true
                } else {
                    windowColorKnown = false
                    windowColor = -0x1000000
                }
                // The window color only counts as set when a color value is present too
                val windowColorSet = bundle.getBoolean(CaptionCue.KEY_WINDOW_COLOR_SET, false) && windowColorKnown

                val verticalType: Int =
                    if (bundle.containsKey(CaptionCue.KEY_VERTICAL_TYPE)) bundle.getInt(CaptionCue.KEY_VERTICAL_TYPE) else Int.MIN_VALUE
                // Shear defaults to 0.0f, unlike the other floats, which default to the sentinel.
                val shearDegrees: Float =
                    if (bundle.containsKey(CaptionCue.KEY_SHEAR_DEGREES)) bundle.getFloat(CaptionCue.KEY_SHEAR_DEGREES) else 0.0f

                // Several neighbouring parameters share a type, such as line and position (Float)
                // or lineType and lineAnchor (Int), so swapping two of them would still compile
                // but restore the cue wrongly.
                CaptionCue(
                    text,
                    textAlignment,
                    multiRowAlignment,
                    bitmap,
                    line,
                    lineType,
                    lineAnchor,
                    position,
                    positionAnchor,
                    textSizeType,
                    textSize,
                    size,
                    bitmapHeight,
                    windowColorSet,
                    windowColor,
                    verticalType,
                    shearDegrees
                )
            }

            // Kind 13 returns the argument after checking that it is a ContainerTrack.
            13 -> any as ContainerTrack

            else -> {
                // Example: a label of "fps" and a value of 30 give "fps: 30".
                val result = any as LabeledValue
                result.label + ": " + result.value
            }
        }
    }

    /**
     * Kinds 8, 7 and 6 go to TransportRegistrar.a, .b and .c; every other kind goes to
     * FirebaseInstallationsRegistrar.a.
     */
    override fun create(container: DependencyContainer): Any? {
        return when (kind) {
            8 -> TransportRegistrar.a(container)
            7 -> TransportRegistrar.b(container)
            6 -> TransportRegistrar.c(container)
            else -> FirebaseInstallationsRegistrar.a(container)
        }
    }

    /**
     * Every branch does nothing when isForeground is false. Kind 10 sends error reports, kind 9
     * sets up crash handling, and any other kind starts ANR checking.
     */
    override fun b(isForeground: Boolean) {
        when (kind) {
            10 -> {
                if (isForeground) {
                    // Uploads stored error reports, at most 1000 of them
                    if (G_2.c() && !H_2.A()) {
                        // A missing report directory yields no files, but sendReports is still
                        // called, with an empty array.
                        val errorDir = ResultUtils.getReportDir()
                        val files: Array<File> = if (errorDir == null) {
                            emptyArray()
                        } else {
                            errorDir.listFiles(ReportFileFilter(10))
                        }

                        val events = ArrayList<ErrorReport>()
                        for (file in files) {
                            val event = ErrorReport()
                            val name = file.name
                            event.filename = name
                            val report = ResultUtils.readReport(name)
                            if (report != null) {
                                event.timestamp = report.optLong("timestamp", 0L)
                                event.errorMessage = report.optString("error_message", null)
                            }
                            // A file is kept only when its report was read and it has an
                            // error_message. When the report is read, timestamp is always set, to
                            // 0 if absent.
                            if (event.errorMessage != null && event.timestamp != null) {
                                events.add(event)
                            }
                        }

                        // The list is sorted before it is cut, so the reports kept are the first
                        // ones in the comparator's order.
                        events.sortWith(com.my.tracker.obfuscated.H_2(10))
                        val array = JSONArray()
                        var i = 0
                        // Example: 1500 valid reports put only the first 1000 in the array.
                        while (i < events.size && i < 1000) {
                            array.put(events[i])
                            i++
                        }
                        // The callback gets the full events list, not only the first 1000.
                        ResultUtils.sendReports("error_reports", array, com.facebook.b_2(events, 2))
                    }
                }
            }

            9 -> if (isForeground) {
                // Installs the crash handler once
                synchronized(UncaughtCrashHandler.LOCK) {
                    // Stored crash reports are sent under the same lock that guards handler
                    // installation.
                    if (G_2.c()) {
                        CrashReporter.sendStoredReports()
                    }
                    // The installed field makes this idempotent: a second call only logs a warning
                    // and keeps the first handler, so the previous default handler is never
                    // wrapped twice.
                    if (UncaughtCrashHandler.installed != null) {
                        Log.w("m4.a", "Already enabled!")
                    } else {
                        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                        // The current default handler is captured before it is replaced, so the
                        // new handler wraps it.
                        val handler = UncaughtCrashHandler(defaultUncaughtExceptionHandler)
                        UncaughtCrashHandler.installed = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                // Crash-shield reports are processed only when q_2.b returns true for FensaTix;
                // CrashGuard.enabled is set after the upload is queued.
                if (com.facebook.internal.q_2.b(com.facebook.internal.o_2.FensaTix)) {
                    // This flag is set once the FensaTix check passes, whether or not the G_2 and
                    // H_2 checks below allow an upload.
                    ExceptionAnalysis.enabled = true
                    if (G_2.c() && !H_2.A()) {
                        val reportDir = ResultUtils.getReportDir()
                        // Filter 7 selects a different set of files than the filter 10 used for
                        // error reports.
                        val files: Array<File> = reportDir?.listFiles(ReportFileFilter(7)) ?: emptyArray()

                        val fensaTixEvents: MutableList<com.facebook.w_2> = ArrayList()
                        for (file in files) {
                            val report = ReportReader.read(file)
                            // Invalid reports are skipped. A JSONException while building a
                            // request drops that one report and the loop goes on.
                            if (report.isValid()) {
                                val paramData = JSONObject()
                                try {
                                    paramData.put("crash_shield", report.toString())
                                    // Each report becomes its own POST to the "%s/instruments"
                                    // path built from q_2.b(), with a com.facebook.b_2 callback
                                    // that holds that report.
                                    val req: com.facebook.w_2 = RequestFactory.newPostRequest(
                                        null,
                                        String.format(
                                            "%s/instruments",
                                            q_2.b()
                                        ),
                                        paramData,
                                        com.facebook.b_2(
                                            report,
                                            1
                                        )
                                    )
                                    fensaTixEvents.add(req)
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        // Requests are batched and run only when at least one was built. The batch
                        // goes to g_2.i first and then runs on the q_2.c() executor.
                        if (!fensaTixEvents.isEmpty()) {
                            val batch = y_2(fensaTixEvents)
                            com.facebook.internal.g_2.i(
                                batch
                            )
                            x_2(batch).executeOnExecutor(
                                q_2.c()
                            )
                        }
                    }
                    // Set whenever the FensaTix check passes, even when nothing was uploaded.
                    CrashGuard.enabled = true
                }
                com.facebook.internal.q_2.b(com.facebook.internal.o_2.ThreadCheck)
            }

            else -> if (isForeground) {
                // Starts the periodic ANR check once
                synchronized(AnrWatcher::class.java) {
                    // The whole start is skipped while CrashGuard reports AnrWatcher as crashing.
                    if (!CrashGuard.isCrashing(AnrWatcher::class.java)) {
                        try {
                            // started flips to true before scheduling, so if scheduling throws,
                            // later calls still see it as started and do not retry.
                            if (!AnrWatcher.started.getAndSet(true)) {
                                if (G_2.c()) {
                                    AnrWatcher.sendStoredReports()
                                }
                                if (!CrashGuard.isCrashing(AnrChecker::class.java)) {
                                    try {
                                        // checkTask runs at once, then 500 ms after each run ends,
                                        // because a fixed delay counts from the end of one run to
                                        // the start of the next.
                                        AnrChecker.scheduler.scheduleWithFixedDelay(
                                            AnrChecker.checkTask,
                                            0L,
                                            500L,
                                            TimeUnit.MILLISECONDS
                                        )
                                    } catch (e: Throwable) {
                                        // A failure to schedule is reported for AnrChecker; the
                                        // outer catch reports other failures for AnrWatcher.
                                        CrashGuard.handleThrowable(AnrChecker::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(AnrWatcher::class.java, e)
                        }
                    }
                }
            }

        }
    }

    /**
     * Kind 14 returns a single ContainerExtractor built with the default parser config and the
     * value 16; every other kind returns a single StreamExtractor.
     */
    override fun createExtractors(): Array<TrackExtractor> {
        return when (kind) {
            14 -> arrayOf<TrackExtractor>(
                ContainerExtractor(ParserConfig.DEFAULT, 16)
            )
            else -> arrayOf<TrackExtractor>(StreamExtractor())
        }
    }

    /**
     * Returns true when id0 to id2 match one of two fixed triples and id3 matches that triple's
     * fourth value; version 2 skips the id3 test. Kind 12 and the else branch use the same rule,
     * while kind 3 always returns false. Example: version 2 with ids (77, 76, 76, 0) gives true,
     * while version 3 with the same ids gives false.
     */
    override fun evaluate(
        version: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean {
        return when (kind) {
            12 -> id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                    || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2)
            3 -> false
            else -> id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                    || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2)
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Kind 4 returns FlacExtractor's Int constructor only when FlacLibrary.isAvailable() says so,
     * and null otherwise. Every other kind returns MidiExtractor's no-argument constructor. A
     * missing class propagates as ClassNotFoundException, and asSubclass throws if the class is
     * not an ExtensionExtractor.
     */
    fun findExtractorConstructor(): Constructor<*>? {

        return when (kind) {
            4 -> {
                // Comparing with true makes a null or non-Boolean result count as not available.
                return if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                        .getMethod("isAvailable")
                        .invoke(null)
                ) {
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                        .asSubclass(ExtensionExtractor::class.java)
                        .getConstructor(java.lang.Integer.TYPE)
                } else null
            }
            else -> {
                Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                    .asSubclass(ExtensionExtractor::class.java)
                    .getConstructor()
            }
        }
    }

    /**
     * The Adjust callbacks ignore kind and only log. Event success is the only one that also feeds
     * the shared buffer.
     */
    override fun onSessionTrackingSucceeded(sessionSuccess: AdjustSessionSuccess) {
        Log.d("AdjustHelper", "Session success callback called!")
        Log.d("AdjustHelper", "Session success data: $sessionSuccess")
    }

    override fun onSessionTrackingFailed(sessionFailure: AdjustSessionFailure) {
        Log.d("AdjustHelper", "Session failure callback called!")
        Log.d("AdjustHelper", "Session failure data: $sessionFailure")
    }

    override fun onEventTrackingSucceeded(eventSuccess: AdjustEventSuccess) {
        Log.d("AdjustHelper", "Event success callback called!")
        Log.d("AdjustHelper", "Event success data: $eventSuccess")
        // EventLog.buffer grows with every success, and the whole accumulated text, not just this
        // event, goes to DebugLog.events.l.
        val builder = EventLog.buffer.append(eventSuccess.toString()).append("\n\n")
        DebugLog.events.l(builder.toString())
    }

    override fun onEventTrackingFailed(eventFailure: AdjustEventFailure) {
        Log.d("AdjustHelper", "Event failure callback called!")
        Log.d("AdjustHelper", "Event failure data: $eventFailure")
    }

    override fun onAttributionChanged(attribution: AdjustAttribution) {
        Log.d("AdjustHelper", "Attribution callback called!")
        Log.d("AdjustHelper", "Attribution: $attribution")
    }

    /**
     * A failed task is ignored; the token is logged only on success.
     */
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            val token = task.result
            Log.d("TokenFCM", "Token: $token")
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Billing updates ignore kind and are forwarded unchanged, including a null purchase list.
        Y9_2.a(billingResult, purchases)
    }
}
