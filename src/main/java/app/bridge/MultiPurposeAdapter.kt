/*
 * Holds one untyped target object and implements many unrelated callback and helper interfaces,
 * and each method casts target to the one type it needs and forwards the work to it. Which methods
 * can work depends on what target holds. The Int constructor picks a string list, a copy-on-write
 * list, a 4-byte buffer or a barcode writer. The View constructor picks by API level. A method
 * called while target holds another type fails on its cast. The header methods share one layout:
 * target is a flat list in which names and values alternate.
 */
package app.bridge

import app.util.barcodeFormatName
import A7.ColorSwatch
import audio.AudioEventTask
import audio.AudioTrackRenderer as Player
import F5.Event
import L7.BarcodeEncoder
import La.HeaderSet
import N6.ResultCallable
import O6.AnalyticsConnectorImpl
import P7.InstanceConstructor
import Q0.RenderedFrameEvent
import Q0.VideoFrameListener
import Q0.VideoRenderer
import S7.BitMatrix
import T.KeyboardControllerImpl
import U.ViewCommand
import V6.AppEventLogger
import W7.BarcodeWriter
import X6.CrashReportController
import httpheaders.HeaderValidator
import androidx.viewbinding.ViewBinding as RootViewProvider
import b5.UuidHolder
import bb.BoundaryReflection
import e2.MessageListener
import e2.WebMessageData
import app.config.AppSettings
import g5.Delegate
import app.common.Presenter
import app.fensatix.SafeGuard
import app.dispatch2.ElementDispatcher
import p.Listener
import app.core2.AudioEventDispatcher
import app.core2.DependencyDao
import app.core2.VideoEventDispatcher
import r3.DigestUpdater
import util.Assertions

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.vungle.ads.A1_2
import com.vungle.ads.O
import com.vungle.ads.g0_2
import com.vungle.mediation.VungleInterstitialAdapter

import java.lang.reflect.InvocationHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.EnumMap
import java.util.EnumSet
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface

class MultiPurposeAdapter(@JvmField var target: Any?) : WebMessageListenerBoundaryInterface,
    DigestUpdater,
    RootViewProvider,
    RewardItem,
    BarcodeEncoder,
    g0_2,
    VideoFrameListener,
    AppEventLogger,
    InstanceConstructor,
    SuccessContinuation<AppSettings?, Any?>,
    ViewCommand,
    InstallReferrerStateListener,
    Listener {

    /**
     * These feature strings tell the WebView boundary layer which listener capabilities this
     * object offers.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    /**
     * Turns a boundary message into WebMessageData. It wraps each raw port, reads the payload as a
     * string or an array buffer, and hands the result to target as a MessageListener with a typed
     * reply proxy.
     */
    override fun onPostMessage(
        view: WebView?, message: InvocationHandler?, sourceOrigin: Uri?,
        isMainFrame: Boolean, replyProxy: InvocationHandler?
    ) {
        val boundaryInterface: WebMessageBoundaryInterface =
            BoundaryReflection.castTo(WebMessageBoundaryInterface::class.java, message)
                    as WebMessageBoundaryInterface

        val ports = boundaryInterface.getPorts()
        // Index i of wrappedPorts always matches index i of ports, so port order is kept.
        val wrappedPorts = arrayOfNulls<DependencyDao?>(ports.size)

        for (i in ports.indices) {
            val port = DependencyDao(15, false)
            port.portBoundary = BoundaryReflection.castTo(
                WebMessagePortBoundaryInterface::class.java,
                ports.get(i)
            ) as WebMessagePortBoundaryInterface
            wrappedPorts[i] = port
        }

        var webMessage: WebMessageData? = null
        // When the payload feature is supported, type 0 is read as a string and type 1 as an array
        // buffer. Any other type leaves webMessage null, and the listener is then not called at
        // all.
        if (WebViewFeatureSet.payloadFeature.isSupportedByWebView()) {
            val sdkMessage = BoundaryReflection.castTo(
                WebMessagePayloadBoundaryInterface::class.java,
                boundaryInterface.getMessagePayload()
            ) as WebMessagePayloadBoundaryInterface
            when (sdkMessage.getType()) {
                0 -> {
                    webMessage = WebMessageData(sdkMessage.getAsString(), wrappedPorts)
                }

                1 -> {
                    webMessage = WebMessageData(sdkMessage.getAsArrayBuffer(), wrappedPorts)
                }
            }
        } else {
            // Without the payload feature, the older getData path is the only way to read the
            // message.
            webMessage = WebMessageData(boundaryInterface.getData(), wrappedPorts)
        }

        if (webMessage != null) {
            val sdkReplyProxy =
                BoundaryReflection.castTo(JsReplyProxyBoundaryInterface::class.java, replyProxy)
                        as JsReplyProxyBoundaryInterface
            // The listener receives a ReplyProxy obtained as a peer of the boundary proxy, not the
            // raw boundary interface.
            val supportLibReplyProxy: ReplyProxy =
                sdkReplyProxy.getOrCreatePeer(ResultCallable(sdkReplyProxy, 3)) as ReplyProxy
            (target as MessageListener).onPostMessage(view, webMessage, sourceOrigin, isMainFrame, supportLibReplyProxy)
        }
    }

    /**
     * Worked cases: kind 11 gives an ArrayList of capacity 20 for the header methods, 16 gives a
     * CopyOnWriteArrayList, and 18 gives BarcodeWriter(0) for encode. Any other value, such as 0,
     * gives the 4-byte ByteBuffer that updateDigest writes into.
     */
    constructor(kind: Int) : this(null) {
        if (kind == 11) {
            target = ArrayList<String>(20)
        } else if (kind == 16) {
            target = CopyOnWriteArrayList<Any>()
        } else if (kind != 18) {
            target = java.nio.ByteBuffer.allocate(4);
        } else {
            target = BarcodeWriter(0);
        }
    }

    override fun encode(
        contents: String?,
        format: Int,
        hints: EnumMap<*, *>?
    ): BitMatrix? {
        // Only format 15 is accepted, and target must be the BarcodeWriter built by kind 18. For
        // example, "12345678901" is handed on as "012345678901" with format 8.
        if (format != 15) {
            throw java.lang.IllegalArgumentException(
                "Can only encode UPC-A, but got " + barcodeFormatName(
                    format
                )
            )
        }
        // Prepend a zero and hand the code to the wrapped writer
        return (target as BarcodeWriter).encode("0$contents", 8, hints)
    }

    /**
     * On API 30 or later, target is a KeyboardControllerImpl with its view field set. On older
     * versions it is a ColorSwatch built from the same view.
     */
    constructor(view: View) : this(if (Build.VERSION.SDK_INT >= 30) KeyboardControllerImpl(
        view,
        14
    ).also { it.view = view } else ColorSwatch(view, 14))

    /**
     * Target starts as null, so it must be assigned through the public field before any forwarding
     * method is called.
     */
    constructor() : this(null)

    /**
     * Frames rendered while the renderer has no output surface are not counted.
     */
    override fun onVideoFrameRendered() {
        val renderer = target as VideoRenderer
        val surface: Surface? = renderer.outputSurface
        if (surface != null) {
            renderer.updateDroppedFrameCounters(0, 1)
        }
    }

    /**
     * The event is posted only if the dispatcher has a handler. firstFrameReported is still set
     * whenever a surface exists, so a missing handler does not lead to a second report.
     */
    override fun onVideoSurfaceReady() {
        val renderer = target as VideoRenderer
        val surface: Surface? = renderer.outputSurface
        if (surface != null) {
            val eventListener: VideoEventDispatcher = renderer.eventDispatcher
            val eventDispatcher: Handler? = eventListener.handler as Handler?
            if (eventDispatcher != null) {
                val eventTime = SystemClock.elapsedRealtime()
                eventDispatcher.post(RenderedFrameEvent(eventListener, surface, eventTime, 0))
            }
            renderer.firstFrameReported = true
        }
    }

    /**
     * The error is always logged. The AudioEventTask is posted only when the dispatcher has a
     * handler, so otherwise the error is only logged.
     */
    fun onAudioSinkError(throwable: Exception) {
        Assertions.logError("MediaCodecAudioRenderer", "Audio sink error", throwable)
        val eventListener: AudioEventDispatcher = (target as Player).eventDispatcher
        (eventListener.handler as Handler?)
            ?.post(
                AudioEventTask(
                    eventListener,
                    throwable,
                    4
                )
            )
    }

    /**
     * Null settings give a warning and a completed null task, and no reports are sent. Otherwise
     * prepare runs before sendReports on the controller's executor, and trySetResult then
     * completes completionSource without throwing if it was already complete.
     */
    override fun then(result: AppSettings?): Task<Any?> {
        if (result == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val holder = (target as Presenter).second as CrashReportController
        CrashReportController.prepare(holder)
        holder.reportSender.sendReports(holder.workers.executor, null)
        holder.completionSource.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Each ad callback passes the adapter itself to the object returned by k, and does so only
     * when that object is non-null. Events are dropped when it is null.
     */
    override fun onAdLoaded(ad: O) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter)
        }
    }

    /**
     * The ad error is converted and logged before it is forwarded, so it is logged even when no
     * listener exists.
     */
    override fun onAdFailedToLoad(baseAd: O, adError: A1_2) {
        val admobError: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, admobError.toString())
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, admobError)
        }
    }

    override fun onAdStart(baseAd: O) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter)
        }
    }

    /**
     * Impressions are not forwarded.
     */
    override fun onAdImpression(baseAd: O) {}

    override fun onAdEnd(baseAd: O) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter)
        }
    }

    override fun onAdClicked(baseAd: O) {
        val adapter = this.target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter)
        }
    }

    override fun onAdLeftApplication(baseAd: O) {
        val adapter = target as VungleInterstitialAdapter
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter)
        }
    }

    /**
     * Play failures are only logged and never forwarded to a listener.
     */
    override fun onAdFailedToPlay(baseAd: O, adError: A1_2) {
        val admobError: AdError = VungleMediationAdapter.getAdError(adError)
        Log.w(VungleMediationAdapter.TAG, admobError.toString())
    }

    /**
     * The reward amount and type both come straight from target as a PAGRewardItem.
     */
    override fun getAmount(): Int {
        return (target as PAGRewardItem).rewardAmount
    }

    override fun getType(): String {
        return (target as PAGRewardItem).rewardName
    }

    /**
     * Every app event is logged under the same fixed origin and event name, and params carry the
     * details.
     */
    override fun logAppEvent(params: Bundle) {
        val analyticsConnector = target as AnalyticsConnectorImpl
        analyticsConnector.logEvent("clx", "_ae", params)
    }

    val delegate: Delegate
        get() = target as Delegate

    /**
     * The session id comes from UuidHolder and does not depend on target.
     */
    val sessionId: UUID
        get() = UuidHolder.uuid

    /**
     * Returns null when the key is absent, so a caller can tell an unset value apart from an
     * explicit false.
     */
    fun readSessionsEnabled(): Boolean? {
        val publisherSpecifiedValue = target as Bundle
        return if (publisherSpecifiedValue
                .containsKey("firebase_sessions_enabled")
        ) {
            publisherSpecifiedValue
                .getBoolean("firebase_sessions_enabled")
        } else null
    }

    /**
     * Discarded events and messages are ignored.
     */
    fun onEventDiscarded(event: Event?) {
    }

    fun onMessageDiscarded(event: Event?) {
    }

    /**
     * Unlike addLenient, the name and value are checked first, and a check that fails stops the
     * add.
     */
    fun addHeader(name: String, value: String) {
        HeaderValidator.checkName(name)
        HeaderValidator.checkValue(value, name)
        addLenient(name, value)
    }

    fun addHeaderLine(headerLine: String) {
        // The search starts at index 1, so a leading colon is never the separator. "Host: a"
        // splits at index 4 into the name "Host" and the value "a" (trimmed later). ":path" has no
        // later colon and takes the leading-colon branch with value "path". An empty line throws
        // on the first-character check.
        val index = headerLine.indexOf(':', 1, false)
        if (index != -1) {
            val name = headerLine.substring(0, index)
            val value = headerLine.substring(index + 1)
            addLenient(name, value)
        } else if (headerLine[0] == ':') {
            val value: String = headerLine.substring(1) // A value for a ':' name.
            addLenient("", value)
        } else {
            addLenient("", headerLine) // A value for a name.
        }
    }

    /**
     * Each call appends two entries, the name as given and the trimmed value, so even indices
     * always hold names and odd indices hold their values.
     */
    fun addLenient(name: String, value: String) {
        val namesAndValues = target as ArrayList<String>
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    /**
     * Names match without regard to case. After a pair is removed, i -= 2 cancels the later += 2,
     * so the pair that shifted into slot i is checked next. For example, [A,1,a,2,B,3] with "a"
     * removes two pairs and leaves [B,3].
     */
    fun removeAll(name: String) {
        val namesAndValues = target as ArrayList<String>
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues.get(i), ignoreCase = true)) {
                namesAndValues.removeAt(i) // name
                namesAndValues.removeAt(i) // value
                i -= 2
            }
            i += 2
        }
    }

    /**
     * With [X,1,x,2], findValue("X") first checks index 2 and returns "2". An empty list gives the
     * empty range -2 down to 0 and returns null.
     */
    fun findValue(name: String): String? {
        val namesAndValues = target as ArrayList<String>
        // Scan from the end so the last matching entry wins
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues.get(i), ignoreCase = true)) {
                return namesAndValues.get(i + 1)
            }
        }
        return null
    }

    /**
     * The list is copied in its alternating name/value order, so later changes to target do not
     * affect the built HeaderSet.
     */
    fun build(): HeaderSet {
        val result: Array<String> = (target as ArrayList<String>).toTypedArray()
        return HeaderSet(result)
    }

    /**
     * Returns false and leaves the view untouched unless r(child) is true. Otherwise it shifts the
     * child one full width sideways, makes it transparent and lets the listener in b hide it.
     */
    override fun dismiss(child: View): Boolean {
        val behavior = this.target as SwipeDismissBehavior<View?>
        if (behavior.r(child)) {
            val directionMultiplier: Int
            val isRtl: Boolean =
                child.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val swipeDir = behavior.e
            // Slide the view out toward the side matching the swipe direction
            if (swipeDir == 0 && isRtl
                || swipeDir == 1 && !isRtl
            ) {
                directionMultiplier = -1
            } else {
                directionMultiplier = 1
            }
            // Example: a child 300 wide in left-to-right layout with e equal to 1 gets multiplier
            // -1, so the offset of -300 moves it fully off to the left.
            val width: Int = child.width
            child.offsetLeftAndRight(directionMultiplier * width)
            child.alpha = 0.0f
            val listener: ElementDispatcher? = behavior.b
            listener?.hideView(child)
            return true
        }
        return false
    }

    /**
     * After SafeGuard has marked this object, the callback does nothing. Any Throwable inside is
     * caught and marks it. Code 2 only sets the updated flag, code 0 reads the referrer, and other
     * codes only end the connection.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (SafeGuard.isCrashed(this)) {
            return
        }
        val client: InstallReferrerClient = target as InstallReferrerClient
        try {
            when (responseCode) {
                2 -> {
                    val sharedPreferences: SharedPreferences = com.facebook.q_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putBoolean("is_referrer_updated", true).apply()
                }

                // 0 is OK. Only referrers containing "fb" or "facebook" are stored, but the
                // updated flag is set either way.
                0 -> {
                    val response: ReferrerDetails
                    try {
                        // On RemoteException the method returns at once. The updated flag is not
                        // set and endConnection is not called.
                        response = client.installReferrer
                    } catch (e: RemoteException) {
                        return
                    }
                    // The referrer is stored only when it contains one of the two substrings, but
                    // the updated flag below is set either way.
                    val referrerUrl: String? = response.installReferrer
                    if (referrerUrl != null
                        && (referrerUrl.contains("fb") || referrerUrl.contains(
                            "facebook"
                        ))
                    ) {
                        val sharedPreferences: SharedPreferences = com.facebook.q_2.a()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                        sharedPreferences.edit().putString("install_referrer", referrerUrl).apply()
                    }
                    val sharedPreferences: SharedPreferences = com.facebook.q_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    sharedPreferences.edit().putBoolean("is_referrer_updated", true).apply()
                }
            }
            try {
                // Each code that reaches this point ends the connection, and a failure to close is
                // swallowed here rather than passed to SafeGuard.
                client.endConnection()
            } catch (e: Exception) {
                // Failures while closing the connection are ignored.
            }
        } catch (t: Throwable) {
            SafeGuard.markCrashed(this, t)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * The root view is target itself, which must be a FrameLayout.
     */
    override fun getRoot(): View {
        return target as FrameLayout
    }

    /**
     * Builds an empty EnumSet from a parameterized type such as EnumSet<Color>. A raw type, or a
     * first type argument that is not a Class (a wildcard or a type variable), throws with the
     * type's text.
     */
    override fun construct(): Any {
        val superType: java.lang.reflect.Type = this.target as java.lang.reflect.Type
        if (superType !is ParameterizedType) {
            throw com.google.gson.q_2("Invalid EnumSet type: " + superType.toString())
        }
        val elementType = superType.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw com.google.gson.q_2("Invalid EnumSet type: " + superType.toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * Feeds bytes, then the Int as four big-endian bytes, so an id of 1 adds 00 00 00 01. A null
     * value leaves the digest untouched. The shared 4-byte buffer is locked and rewound so that
     * each putInt writes at position 0.
     */
    override fun updateDigest(
        bytes: ByteArray,
        value: Any?,
        digest: MessageDigest
    ) {
        val otherId: Int? = value as Int?
        if (otherId != null) {
            digest.update(bytes)
            val buffer: ByteBuffer? = this.target as ByteBuffer
            synchronized(buffer!!) {
                buffer.position(0);
                digest.update(buffer.putInt(otherId).array());
            }
        }
    }

    /**
     * Always 1, whatever target holds.
     */
    val code: Int
        get() = 1
}
