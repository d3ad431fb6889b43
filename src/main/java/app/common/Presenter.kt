/*
 * Presenter is one class that plays many unrelated roles, and which role an instance has depends
 * on the constructor that built it and on what it stores in the untyped slots `first` and
 * `second`. The roles are: a remote-config holder that loads XML defaults and runs a fetch with a
 * timeout, a keyed lock registry with a small reuse pool, a registry of type buckets, a
 * caption-track builder, a program-table section reader, a listener for interstitial ads and
 * permission results, a crash-report continuation, an atomic file opener and a cross-process file
 * lock. Each method casts the two slots to the types its role needs, so calling a method on an
 * instance built for another role fails at the cast. fetchRemoteConfig builds and keeps a shared
 * mode-8 instance on first use and arms a 10-second timeout before the fetch starts. Each instance
 * returned by acquireCrossProcessLock should later receive releaseFileLock, which frees the lock
 * and closes its channel.
 */
package app.common

import B7.n_2

import C7.i_2

import D1.p_2

import Ha.U_2
import Ha.j_2
import Ha.n0_2
import Ha.q_2

import R0.f_2

import R4.d_2
import R4.e_2

import app.evolution.downloadPermissionLauncher

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope

import b5.B_2
import b5.C_2

import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.hjq.permissions.OnPermissionCallback
import com.vungle.ads.internal.x_2

import h5.t_2

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import app.ids.D_2

import sa.L_2

import x0.g_2
import x0.h_2

import y1.w_2
import y1.z_2

import ya.o_2

class Presenter(
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : a2.a_2, n0_2, S4.b_2,
    OnPermissionCallback,
    SuccessContinuation<Any?, Any?>, g7.a_2, g_2,
    w_2,
    MaxAdListener {

    /**
     * Both slots stay null until they are assigned.
     */
    constructor() : this(null, null)

    /**
     * Any mode not listed below falls through to the else branch, which is the branch
     * getSharedInstance reaches by passing 0.
     */
    constructor(mode: Int) : this(null, null) {
        when (mode) {
            // The ordered bucket-name list and the bucket-to-list map used here back
            // getOrCreateList and findAssignableTypes.
            6 -> {
                first = ArrayList<String?>()
                second = HashMap<String?, MutableList<Any?>>()
                return
            }
            8 -> {
                // Remote config holder: the handler drives the fetch timeout.
                second = Handler(Looper.getMainLooper())
                // The instance stored in first is read back by getBoolean, getInt, getString and
                // fetchRemoteConfig.
                val remoteConfig = (K6.g_2.c().b(n_2::class.java) as n_2).a()
                first = remoteConfig
                val settingsBuilder = B7.i_2(0)
                settingsBuilder.b = 60L
                i_2.k
                settingsBuilder.c = 3600L
                // This assignment replaces the 60 set above, so the settings built next carry b =
                // 30 and c = 3600.
                settingsBuilder.b = 30L
                val settings = B7.i_2(settingsBuilder)
                // Tasks.call only schedules the settings update on the executor remoteConfig.c and
                // nothing waits for it, so the defaults are loaded below whether or not it has
                // finished.
                Tasks.call(remoteConfig.c, B7.a_2(0, remoteConfig, settings))
                val context = remoteConfig.a
                val defaults = HashMap<String, String>()
                try {
                    val resources: Resources? = context.resources
                    if (resources == null) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML."
                        )
                    } else {
                        // The defaults come from entry elements, each holding a key tag and a
                        // value tag, in the remote_config_defaults XML resource.
                        val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                        var eventType = xml.eventType
                        var tagName: String? = null
                        var key: String? = null
                        var value: String? = null
                        // Event 1 is XmlPullParser.END_DOCUMENT, event 2 is START_TAG, event 3 is
                        // END_TAG and event 4 is TEXT.
                        while (eventType != 1) {
                            if (eventType == 2) {
                                tagName = xml.name
                            } else if (eventType == 3) {
                                // A pair is committed only when its entry closes, so an entry with
                                // only one of the two tags is logged and dropped.
                                if (xml.name.equals("entry")) {
                                    if (key != null && value != null) {
                                        defaults[key] = value
                                    } else {
                                        Log.w(
                                            "FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag."
                                        )
                                    }
                                    // Resetting both parts keeps a half-filled pair from leaking
                                    // into the next entry.
                                    key = null
                                    value = null
                                }
                                // Clearing the tag name after any end tag means text between
                                // elements, such as whitespace, is not taken as a key or a value.
                                tagName = null
                            } else if (eventType == 4 && tagName != null) {
                                // The hash comparison only narrows the candidates, and the string
                                // equality decides: tagIndex is 0 for key, 1 for value and -1 for
                                // any other tag.
                                val hashCode = tagName.hashCode()
                                val tagIndex: Int
                                if (hashCode != 106079) {
                                    if (hashCode == 111972721 && tagName == "value") {
                                        tagIndex = 1
                                    } else {
                                        tagIndex = -1
                                    }
                                } else if (tagName == "key") {
                                    tagIndex = 0
                                } else {
                                    tagIndex = -1
                                }
                                if (tagIndex != 0) {
                                    if (tagIndex != 1) {
                                        Log.w(
                                            "FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML."
                                        )
                                    } else {
                                        value = xml.text
                                    }
                                } else {
                                    key = xml.text
                                }
                            }
                            eventType = xml.next()
                        }
                    }
                } catch (e: XmlPullParserException) {
                    // After a parse error, whatever pairs were collected before it are still
                    // turned into the defaults container below.
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
                } catch (e: IOException) {
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
                }
                val defaultsContainer: C7.e_2
                try {
                    val containerBuilder = C7.e_2.c()
                    // The defaults map becomes the JSON body of the container, and an empty map
                    // still yields a container.
                    containerBuilder.b = JSONObject(defaults as Map<*, *>)
                    defaultsContainer = containerBuilder.a()
                } catch (e: JSONException) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                    Tasks.forResult<Any?>(null)
                    // On this path the slots are already filled, but no defaults are stored and
                    // the Task made on the line above is discarded.
                    return
                }
                // The defaults container is handed to remoteConfig.f, and the chained task is not
                // awaited.
                remoteConfig.f.d(defaultsContainer).onSuccessTask(S6.j_2.INSTANCE, B0.d_2(21))
                return
            }
            21 -> {
                // The map holds one lock entry per safe key, and the object in second supplies the
                // pool that releaseLock refills.
                first = HashMap<String, v3.c_2>()
                second = org.chromium.net.b_2(3)
                return
            }
            else -> {
                // This branch makes a concurrent set and a counter, which is the state of the
                // shared instance.
                first = Collections.newSetFromMap(ConcurrentHashMap<Any?, Boolean>())
                second = AtomicInteger()
                return
            }
        }
    }

    /**
     * The second slot is an array with one empty place per caption format, filled in index order
     * by createCaptionTracks.
     */
    constructor(closedCaptionFormats: List<C_2>) : this(
        closedCaptionFormats,
        arrayOfNulls<t_2>(closedCaptionFormats.size)
    )

    /**
     * The supplied function goes into first and a fresh q_2 goes into second, which b() uses as
     * its per-class holder lookup.
     */
    constructor(compute: (Any?) -> Any?) : this(compute, q_2())

    /**
     * A fresh plain object is paired with the tokens to serve as the private monitor for the
     * cache-item and work-spec methods.
     */
    constructor(tokens: l3.b_2) : this(tokens, Any())

    /**
     * The application context is stored instead of the context passed in, so the instance does not
     * keep that shorter-lived context alive.
     */
    constructor(context: Context, upstreamFactory: f_2) : this(context.applicationContext as Any?, upstreamFactory)

    /**
     * The holder for the class is looked up in second; when it has no cached value yet, it is
     * asked to produce one from p_2 bound to this and to the class, and the result's field a is
     * returned.
     */
    override fun b(kClass: kotlin.reflect.KClass<*>): Da.c_2? {
        val holder = (second as q_2).get(kClass.java) as U_2
        val cached = holder.a.get()
        return ((if (cached == null) holder.a(p_2(1, this, kClass)) else cached) as j_2).a
    }

    /**
     * After this, any method that casts a slot to a non-null type will throw.
     */
    fun clearReferences() {
        first = null
        second = null
    }

    /**
     * Each call asks the upstream factory for a new source and wraps it together with the stored
     * context.
     */
    override fun createDataSource(): h_2 {
        val upstream = (second as f_2).createDataSource()
        val context = first as Context
        return x0.l(context, upstream)
    }

    /**
     * Every access to the tokens map goes through the monitor object in second, which is shared
     * with getCacheItem, getWorkSpecs and obtainCacheItem.
     */
    fun containsCacheItem(id: q2.j_2): Boolean {
        synchronized(second!!) {
            return ((first as l3.b_2).b as LinkedHashMap<*, *>).containsKey(id)
        }
    }

    override fun e(timestampAdjuster: u0.q_2, extractorOutput: S0.q_2, idGenerator: D_2) {
        // Nothing to set up for this reader.
    }

    /**
     * For each format, one track of type 3 is opened and given a format copied from the source.
     * With two formats, for example, tracks are made for indices 0 and 1 and stored in the array
     * at those same indices. The id generator is advanced with a() and b() before its e field is
     * read as the track id.
     */
    fun createCaptionTracks(extractorOutput: h5.l, idGenerator: D_2) {
        var i = 0
        while (true) {
            val trackOutputArray = second as Array<t_2?>
            if (i >= trackOutputArray.size) {
                return
            }
            idGenerator.a()
            idGenerator.b()
            val trackOutput = extractorOutput.track_2(idGenerator.e, 3)
            val format = (first as List<C_2>)[i]
            val sampleMimeType = format.n
            val isSupportedCea =
                ("application/cea-608" == sampleMimeType
                        || "application/cea-708" == sampleMimeType)
            // The check receives the message and whether the MIME type is CEA-608 or CEA-708.
            V5.b_2.d(
                "Invalid closed caption mime type provided: $sampleMimeType",
                isSupportedCea
            )
            var language = format.b
            // When a format has no language, the generator's f value is used after calling b().
            if (language == null) {
                idGenerator.b()
                language = idGenerator.f
            }
            val builder = B_2()
            builder.a = language
            builder.k = sampleMimeType
            builder.d = format.f
            builder.c = format.d
            builder.C = format.F
            builder.m = format.p
            // Only language, MIME type, the two fields taken from f and d, F and p are carried
            // over into the new format.
            trackOutput.d(C_2(builder))
            trackOutputArray[i] = trackOutput
            i++
        }
    }

    /**
     * When first holds no handler, the update is dropped after the empty synchronized block.
     */
    fun postUpdate(update: A0.h_2) {
        // Taking the monitor makes pending writes to the counters visible.
        synchronized(update) {}
        val handler = first as Handler?
        if (handler != null) {
            handler.post(x_2(9, this, update))
        }
    }

    /**
     * Each call reads a fresh value from the provider in second and pairs it with the context from
     * the holder in first.
     */
    override fun get(): Any {
        val context = (first as S4.c_2).b as Context
        val value = (second as A7.c_2).get()
        return e_2(context, value as d_2)
    }

    override fun getRoot(): View =
        first as CardView

    override fun h(sectionData: u0.l) {
        if (sectionData.u() != 0) {
            // Only sections with table_id 0 are handled.
            return
        }

        // The second call to u() reads the next byte, so the table id and the flag byte are read
        // in order.
        if ((sectionData.u() and 0x80) == 0) {
            // section_syntax_indicator must be set.
            return
        }

        // Six bytes are skipped, which brings the read position to the first program entry.
        sectionData.H(6)

        // Each program entry takes four bytes.
        val programCount = sectionData.a() / 4
        // With, for example, 8 bytes remaining, programCount is 2. Each entry splits its 32 bits
        // into a 16-bit program number, 3 passed-over bits and a 13-bit PID.
        val extractor = second as z_2
        var i = 0
        while (i < programCount) {
            val bits = first as I5.f_2
            sectionData.f(bits.b, 0, 4)
            bits.s(0)
            val programNumber = bits.i(16)
            bits.v(3)
            // For program number 0, the 13 bits are passed over instead of being read as a PID.
            if (programNumber == 0) {
                bits.v(13)
            } else {
                val pid = bits.i(13)
                // A reader is registered only for a PID not seen before, and the counter n goes up
                // once for each new PID.
                if (extractor.h.get(pid) == null) {
                    extractor.h.put(pid, y1.x_2(Ja.D_2(extractor, pid)))
                    extractor.n++
                }
            }
            i++
        }

        // Outside mode 2 the reader on PID 0 is no longer needed.
        if (extractor.a != 2) {
            extractor.h.remove(0)
        }
    }

    /**
     * Values in the active cache are checked first: a true match returns true and a false match
     * returns false, and either match is recorded through handler.a. Otherwise the default map
     * decides, and a default that matches neither pattern, or a missing key, is reported through
     * C7.j_2.c and yields false. For example, an active value of "maybe" with a default of "true"
     * returns true.
     */
    fun getBoolean(key: String): Boolean {
        val remoteConfig = first as B7.d_2?
        val value: Boolean?
        if (remoteConfig != null) {
            val handler = remoteConfig.h
            val activeCache = handler.c
            val activeValue = C7.j_2.b(activeCache, key)
            val falsePattern: Pattern = C7.j_2.f
            val truePattern: Pattern = C7.j_2.e
            var result = true
            if (activeValue != null && truePattern.matcher(activeValue).matches()) {
                handler.a(key, activeCache.c())
            } else if (activeValue != null && falsePattern.matcher(activeValue).matches()) {
                handler.a(key, activeCache.c())
                result = false
            } else {
                val defaultValue = C7.j_2.b(handler.d, key)
                if (defaultValue != null) {
                    if (!truePattern.matcher(defaultValue).matches()) {
                        if (!falsePattern.matcher(defaultValue).matches()) {
                            C7.j_2.c(key, "Boolean")
                        }
                        result = false
                    }
                } else {
                    C7.j_2.c(key, "Boolean")
                    result = false
                }
            }
            value = result
        } else {
            value = null
        }
        return value!!
    }

    fun getInt(key: String): Int {
        val remoteConfig = first as B7.d_2?
        val value: Int?
        if (remoteConfig != null) {
            // A stored value that is not a decimal integer makes parseInt throw
            // NumberFormatException.
            value = Integer.parseInt(remoteConfig.a(key))
        } else {
            value = null
        }
        return value!!
    }

    /**
     * The saved preference is JSON with language, country and variant fields. For example,
     * {"language":"en","country":"US","variant":""} gives Locale("en","US",""). A missing or blank
     * preference falls back to the Locale in second, and malformed JSON or a missing field throws
     * JSONException.
     */
    fun getLocale(): Locale? {
        val preference = first as SharedPreferences
        val saved = preference.getString("language_key", null)
        return if (saved != null && !saved.isBlank()) {
            val jsonObject = JSONObject(preference.getString("language_key", null)!!)
            Locale(
                jsonObject.getString("language"),
                jsonObject.getString("country"),
                jsonObject.getString("variant")
            )
        } else {
            second as Locale?
        }
    }

    /**
     * Each bucket name is recorded once, in first-use order, and its list is created on first
     * request. Because the method is synchronized on this, it does not overlap with
     * findAssignableTypes.
     */
    @Synchronized
    fun getOrCreateList(bucket: String?): MutableList<Any?> {
        val buckets = first as ArrayList<String?>
        if (!buckets.contains(bucket)) {
            buckets.add(bucket)
        }
        val entries = second as HashMap<String?, MutableList<Any?>>
        var list = entries[bucket]
        if (list == null) {
            list = ArrayList()
            entries[bucket] = list
        }
        return list
    }

    /**
     * Buckets are walked in registration order, and those with no list are skipped. A tuple's b is
     * kept when its a accepts assignableType and b fits assignmentTargetType, and each class
     * appears once, in first-seen order.
     */
    @Synchronized
    fun findAssignableTypes(
        assignableType: Class<*>,
        assignmentTargetType: Class<*>
    ): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        for (bucket in first as ArrayList<String?>) {
            val typeTuples = (second as HashMap<String?, List<I3.d_2>>)[bucket] ?: continue
            for (tuple in typeTuples) {
                if (tuple.a.isAssignableFrom(assignableType)
                    && assignmentTargetType.isAssignableFrom(tuple.b)
                    && !list.contains(tuple.b)
                ) {
                    list.add(tuple.b)
                }
            }
        }
        return list
    }

    fun getString(key: String): String {
        val remoteConfig = first as B7.d_2?
        val value: String? = if (remoteConfig != null) remoteConfig.a(key) else null
        return value.toString()
    }

    /**
     * The ad callbacks in this group do nothing when first holds no callback. A click sets the
     * flag l_2 on the shared X3.d_2 object.
     */
    override fun onAdClicked(ad: MaxAd) {
        (first as Z8.a_2?)?.a()
        P8.c_2.n
        X3.d_2.n().l_2 = true
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        val callback = first as Z8.a_2?
        callback?.d(b9.b_2(error.message))
    }

    /**
     * The flag j is set to true here and back to false in onAdHidden, so it is true while the
     * interstitial is on screen.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        val callback = first as Z8.a_2?
        callback?.n()
        callback?.e()
        P8.c_2.n
        X3.d_2.n().j = true
    }

    override fun onAdHidden(ad: MaxAd) {
        (first as Z8.a_2?)?.b()
        P8.c_2.n
        X3.d_2.n().j = false
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val callback = first as Z8.a_2?
        callback?.c(b9.b_2(error.message))
    }

    /**
     * The interstitial held in second is wrapped together with null and handed to the callback's m
     * method.
     */
    override fun onAdLoaded(ad: MaxAd) {
        val callback = first as Z8.a_2?
        callback?.m(
            b9.a_2(
                second as MaxInterstitialAd?,
                null
            )
        )
    }

    /**
     * Nothing is shown when the fragment is no longer attached to an activity.
     */
    override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
        super.onDenied(permissions, neverAskAgain)
        val fragment = first as DownloadFragment
        val activity = fragment.activity ?: return
        val messageContext = fragment.activity ?: return
        Toast.makeText(
            activity,
            messageContext.getString(R.string.permissionDenied),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The work runs in the fragment's lifecycleScope, so it is cancelled when that lifecycle is
     * destroyed. The callback stored in second is passed through to downloadPermissionLauncher.
     */
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        L_2.a
        val dispatcher = o_2.a
        val fragment = first as DownloadFragment
        sa.C_2.v(
            fragment.lifecycleScope, dispatcher, null, {
                downloadPermissionLauncher(fragment, fragment, permissions, allGranted, second as () -> Unit)
            }, 2
        )
    }

    /**
     * The progress handler is created before the activity check, but nothing else happens without
     * an activity. The timeout and the completion listener both receive the same onFinished
     * object, so both paths lead to one finishing step.
     */
    fun fetchRemoteConfig() {
        val completion = app.ads2.AdController2(12)
        val activity = first as Activity?
        val progressDialogHandler = P8.b_2(second as (() -> Any?)?, 2, activity)
        if (activity == null) {
            return
        }
        if (remoteConfigInstance == null) {
            remoteConfigInstance = Presenter(8)
        }
        val presenter = remoteConfigInstance ?: return
        val onFinished = Y8.c_2(2, completion, activity, progressDialogHandler)
        // The timeout is posted on the main-looper handler from mode 8 and fires 10000 ms after
        // the fetch starts, unless the completion listener deals with it first.
        val timeout = app.core.DispatchRunnable(14, presenter, onFinished)
        (presenter.second as Handler).postDelayed(timeout, 10000L)
        val remoteConfig = presenter.first as B7.d_2? ?: return
        // Fetch and activate the remote values.
        val fetchHandler = remoteConfig.g
        val metadata = fetchHandler.h
        val defaultInterval = i_2.j
        // The stored minimum interval takes precedence, and i_2.j is used only when the metadata
        // has no value.
        val minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval)
        // The header map is copied so that adding the fetch-type header leaves the handler's own
        // map unchanged.
        val headers = HashMap(fetchHandler.i)
        headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
        val fetchedTask = fetchHandler.f.b()
        val fetchContinuation = C7.g_2(fetchHandler, minimumFetchInterval, headers)
        val fetchTask = fetchedTask.continueWithTask(fetchHandler.c, fetchContinuation)
            .onSuccessTask(S6.j_2.INSTANCE, B0.d_2(22))
        // Activation runs on remoteConfig.c only after the fetch task succeeds.
        val activateTask = fetchTask.onSuccessTask(remoteConfig.c, B7.b_2(remoteConfig))
        activateTask?.addOnCompleteListener(B7.c_2(5, presenter, timeout, onFinished))
    }

    /**
     * Under this instance's monitor, the interested-thread count goes down by one. For example, a
     * count of 2 becomes 1 and the entry stays. A count of 1 becomes 0, the entry is removed, and
     * it goes back to the pool if the pool holds fewer than 10. A missing key fails the null
     * check, and a count below 1 throws.
     */
    fun releaseLock(str: String) {
        val lock2: v3.c_2 = synchronized(this) {
            val found = (first as HashMap<String, v3.c_2>)[str]
            com.bumptech.glide.util.Preconditions.checkNotNull(found, "Argument must not be null")
            val lock = found as v3.c_2
            val interestedThreads = lock.b
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $str, interestedThreads: ${lock.b}"
                )
            }
            lock.b = interestedThreads - 1
            if (lock.b == 0) {
                val removed = (first as HashMap<String, v3.c_2>).remove(str) as v3.c_2
                if (!removed.equals(lock)) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $lock, but actually removed: $removed, safeKey: $str"
                    )
                }
                val lockPool = second as org.chromium.net.b_2
                synchronized(lockPool.c as ArrayDeque<v3.c_2>) {
                    if ((lockPool.c as ArrayDeque<v3.c_2>).size < 10) {
                        (lockPool.c as ArrayDeque<v3.c_2>).offer(removed)
                    }
                }
            }
            lock
        }
        // The lock itself is unlocked only after the monitor on this has been left.
        lock2.a.unlock()
    }

    /**
     * The lock is released before its channel is closed. If release throws, the IOException is
     * logged and close is not reached.
     */
    fun releaseFileLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Traces of 1024 frames or fewer come back unchanged. A longer trace, for example one of 5000
     * frames, goes through the first strategy, and if the result is still over 1024 frames, the
     * fallback in second trims it.
     */
    override fun s(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        val strategies = first as Array<g7.a_2>

        var result = stackTrace
        for (i in 0 until 1) {
            val frameFilter = strategies[i]
            if (result.size <= 1024) {
                break
            }
            result = frameFilter.s(stackTrace)
        }
        return if (result.size > 1024) (second as Z.b_2).s(result) else result
    }

    fun getCacheItem(id: q2.j_2): i2.i_2? {
        synchronized(second!!) { return (first as l3.b_2).x(id) }
    }

    /**
     * Given false, the branch deletes the cached report files and clears the three report
     * directories, then completes q and returns a finished task. Given true, the branch completes
     * the data-collection task and continues the task in first on the controller's executor.
     */
    override fun then(result: Any?): Task<Any?> {
        val enabled = result as Boolean
        val controller = second as X6.m_2
        val task: Task<*>
        if (!enabled) {
            // Levels 2 and 3 are Log.VERBOSE and Log.DEBUG, so these messages are written only
            // when that level is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = X6.m_2.r
            for (file in d7.c_2.i((controller.g.d as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val crashlyticsFiles = (controller.m.c as d7.a_2).b
            d7.a_2.a(d7.c_2.i((crashlyticsFiles.g as File).listFiles()))
            d7.a_2.a(d7.c_2.i((crashlyticsFiles.h as File).listFiles()))
            d7.a_2.a(d7.c_2.i((crashlyticsFiles.i as File).listFiles()))
            controller.q.trySetResult(null)
            task = Tasks.forResult(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val dataCollection = controller.b
            if (!enabled) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (dataCollection.f as TaskCompletionSource<Any?>).trySetResult(null)
            val executor = controller.e.a
            task = (first as Task<Any?>).onSuccessTask(executor, f2.p_2(this))
        }
        return task as Task<Any?>
    }

    fun getWorkSpecs(workSpecId: String): List<*> {
        synchronized(second!!) { return (first as l3.b_2).y(workSpecId) }
    }

    /**
     * The file is opened through V5.a_2 in mode 1. If the parent directories are missing, they are
     * created and the open is tried once more. Because mkdirs also returns false when the
     * directories already exist, that case ends in an IOException too.
     */
    @Throws(IOException::class)
    fun openAtomicFile(): V5.a_2 {
        val target = first as File
        // Rename the current file so it may be used as a backup during the next
        // read
        if (target.exists()) {
            val backup = second as File
            // When a backup already exists, it is kept and the current file is deleted instead. A
            // failed rename is only reported, and opening still goes ahead.
            if (!backup.exists()) {
                if (!target.renameTo(backup)) {
                    u0.i_2.z(
                        "AtomicFile",
                        "Couldn't rename file $target to backup file $backup"
                    )
                }
            } else {
                target.delete()
            }
        }
        try {
            return V5.a_2(target, 1)
        } catch (e: FileNotFoundException) {
            val parent = target.parentFile
            if (parent == null || !parent.mkdirs()) {
                throw IOException("Couldn't create " + target, e)
            }
            try {
                return V5.a_2(target, 1)
            } catch (e2: FileNotFoundException) {
                throw IOException("Couldn't create " + target, e2)
            }
        }
    }

    fun obtainCacheItem(id: q2.j_2): i2.i_2? {
        synchronized(second!!) { return (first as l3.b_2).z(id) }
    }

    companion object {
        /**
         * This field is set only through getSharedInstance.
         */
        @JvmField
        var instance: Presenter? = null

        /**
         * This field is created on first use by fetchRemoteConfig and then reused by later calls.
         */
        @JvmField
        var remoteConfigInstance: Presenter? = null

        /**
         * Creates and acquires the cross-process lock file; returns null if that fails.
         */
        @JvmStatic
        fun acquireCrossProcessLock(context: Context): Presenter? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                // FileChannel.lock() blocks until this process holds the lock on the file in
                // filesDir. Another holder in the same JVM raises OverlappingFileLockException.
                val lockFile = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").channel
                lock = channel.lock()
                return Presenter(channel, lock)
            } catch (e: Throwable) {
                // Only I/O failures, errors and overlapping locks are swallowed.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }
            // After a swallowed failure, whatever was already acquired is released or closed, and
            // errors during that cleanup are ignored.
            if (lock != null) {
                try {
                    lock.release()
                } catch (unlockException: IOException) {
                    // ignore
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (closeException: IOException) {
                    // ignore
                }
            }
            return null
        }

        /** Returns the lazily created shared instance. */
        @JvmStatic
        fun getSharedInstance(): Presenter {
            // The check is repeated inside the class monitor, so a thread that waited there does
            // not create a second instance. The instance is built with mode 0, which takes the
            // constructor's else branch.
            if (instance == null) {
                synchronized(Presenter::class.java) {
                    if (instance == null) {
                        instance = Presenter(0)
                    }
                }
            }

            return instance as Presenter
        }
    }
}
