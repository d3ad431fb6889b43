/*
 * Wraps a single untyped delegate object and implements many unrelated callback and provider
 * interfaces by casting that delegate to the type each method expects. An instance therefore suits
 * only the methods matching the object it was built around, and any other method throws
 * ClassCastException. The delegate is chosen by the numeric-kind constructor, the ClipData
 * constructor or the plain object constructor; the methods then read or mutate it without checking
 * its type. Beyond delegation, it hosts a small file cache under the app cache directory, an ID3
 * tag reader over a byte scratch buffer, a settings-version dispatcher and an image-format support
 * check.
 */
package app.bridge2

import app.accessibility.CompatAction
import app.accessibility.CompatActionApi26
import app.accessibility.CompatActionLegacy
import app.ads2.AdWindowHolder
import app.audio.ContentInfoHelper
import app.billing2.PurchaseManager
import bb.BoundaryReflection
import app.bridge.MultiPurposeAdapter
import app.bridge.ReplaceableListener
import app.config.AppSettings
import app.config.SettingsJsonTransform
import app.content.ContentHolder
import app.content.SinkSelector
import app.core.ImageCapability
import app.defaults.LegacySettingsTransform
import app.extractor.ExtractorInput
import app.flags.FlagSetter
import app.frames.FramePredicate
import app.id3.Id3Decoder
import app.inject.ContextModule
import app.inject.PackageNameProvider
import app.json.ImmutableStringMap
import app.json.MapValue
import app.listeners.MenuOpenedListener
import app.lottie.AdRevenueListener
import app.media.PreviewVideoBinding
import app.mediation.AdErrors
import app.mediautil.ByteScratch
import com.google.android.exoplayer2.util.Util
import app.menu.MenuBuilderCompat
import app.menu.MenuOpenListener
import app.pangle.PangleRewardedHolder
import util.pool.ObjectPool
import app.reflect.ObjectConstructor
import app.retry.RetryPolicy
import app.settings.DnaConverter
import app.sink.SinkBase
import app.sink.SinkConstants
import app.sink.SinkImpl
import app.sink.SinkProvider
import app.transform.CurrentSettingsTransform
import com.google.gson.JsonIOException
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.ads.AdError
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import android.content.ClipData
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.Window
import android.webkit.WebView
import androidx.media3.common.Format
import androidx.media3.common.Metadata
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.EnumMap
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

open class DelegateHolder : SinkProvider,
    OnCanceledListener,
    OnFailureListener,
    OnSuccessListener<Any?>,
    SinkSelector,
    PackageNameProvider,
    ObjectConstructor,
    PAGRewardedAdInteractionListener,
    AdViewParentApi,
    ReplaceableListener,
    MenuOpenedListener,
    MenuOpenListener {

    /**
     * Holds the one object every method works on; it is public and mutable, and selectSink fills
     * it lazily when it is still null.
     */
    @JvmField
    var delegate: Any? = null

    constructor() : super() {}

    constructor(`object`: Any?) : super() {
        delegate = `object`
    }

    /**
     * Picks the delegate from a numeric kind: for example, kind 10 gives an empty
     * CopyOnWriteArrayList, and kind 15 picks the API 26 action on Android 8.0 and later, passing
     * this holder to it. Any unlisted kind, 0 included, falls to a CountDownLatch with count one,
     * which the three task listener methods count down.
     */
    constructor(kind: Int) : super() {
        when (kind) {
            4 -> delegate = RetryPolicy(5, 1.0f, false)
            5 -> delegate = ObjectPool(27)
            7 -> delegate = LinkedHashMap<Any?, Any?>()
            10 -> delegate = CopyOnWriteArrayList<Any?>()
            12 -> delegate = ByteScratch(10)
            15 -> delegate = if (Build.VERSION.SDK_INT >= 26) CompatActionApi26(this) else CompatActionLegacy(this)
            18 -> delegate = FlagSetter(0)
            19 -> delegate = HashMap<Any?, Any?>()
            else -> delegate = CountDownLatch(1)
        }
    }

    /**
     * Builds the delegate from the clip data through ContentInfoHelper; the content setters and
     * build() below cast the delegate to ContentInfo.Builder.
     */
    constructor(clipData: ClipData, clipSource: Int) : super() {
        delegate = ContentInfoHelper.fromClipData(clipData, clipSource)
    }

    /**
     * Kind 5 always yields the shared no-op sink without touching the delegate. Any other kind
     * creates a SinkImpl on the first call and returns that same instance afterwards, so repeated
     * calls share one sink.
     */
    override fun selectSink(kind: Int): SinkBase {
        var result: SinkBase
        if (kind == 5) {
            result = SinkConstants.NO_OP
        } else {
            if (delegate == null) delegate = SinkImpl()
            result = delegate as SinkImpl
        }
        return result
    }

    override fun setContentUri(uri: Uri?) {
        ContentInfoHelper.setUri(delegate as ContentInfo.Builder?, uri)
    }

    override fun setContentFlags(contentFlags: Int) {
        ContentInfoHelper.setFlags(delegate as ContentInfo.Builder?, contentFlags)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoHelper.setExtras(delegate as ContentInfo.Builder?, extras)
    }

    override fun build(): ContentHolder {
        // Builds the ContentInfo and wraps it twice; a null delegate fails with
        // NullPointerException from the !! rather than with a cast error.
        return ContentHolder(BannerConfig((delegate as ContentInfo.Builder?)!!.build()))
    }

    /**
     * Reads the delegate as a reflective Type for an EnumMap: EnumMap<Color, String> has the
     * actual type argument Color, a Class, which becomes the key type of the new empty map. A raw
     * type, or an argument that is not a Class such as a wildcard, is rejected with
     * JsonIOException.
     */
    override fun construct(): Any {
        val targetType = delegate as Type
        if (targetType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $targetType")
        }
        val elementType = targetType.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $targetType")
        }
        // Type arguments are erased at runtime, so any enum stands in for the key type here.
        @Suppress("UNCHECKED_CAST")
        return EnumMap<TimeUnit, Any?>(elementType as Class<TimeUnit>)
    }

    /**
     * Each WebView boundary method forwards to the factory held in the delegate; where the factory
     * returns an untyped object, BoundaryReflection wraps it as the named boundary interface.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        val provider = delegate as WebViewProviderFactoryBoundaryInterface?
        return BoundaryReflection.castBoundaryAs(
            WebViewProviderBoundaryInterface::class.java,
            provider!!.createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    override fun getSupportedFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface?)!!.supportedFeatures
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryReflection.castBoundaryAs(StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface?)!!.getStatics()) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryReflection.castBoundaryAs(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface?)!!.webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Reads the package name from the context of the ContextModule delegate and turns a null
     * result into an explicit NullPointerException with the message shown.
     */
    override fun get(): String {
        return ((delegate as ContextModule)
            .context as Context).getPackageName() ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Only sets bits: with enabled false, this method leaves the flags untouched.
     */
    fun applyFlag(mask: Int, enabled: Boolean) {
        val flagSetter = delegate as FlagSetter
        if (enabled) {
            flagSetter.setFlag(mask)
        }
    }

    /**
     * Wraps the map delegate that putElement fills, so it fits a holder built with kind 7.
     */
    fun toMap(): ImmutableStringMap {
        return ImmutableStringMap(delegate as LinkedHashMap<out String?, out MapValue?>?)
    }

    /**
     * Overridable defaults: without an override, both resolvers report no action and
     * onExtrasChanged reports false.
     */
    open fun resolveFallbackAdapter(adapterId: Int): CompatAction? {
        return null
    }

    open fun resolveAdapter(descriptor: Int): CompatAction? {
        return null
    }

    open fun onExtrasChanged(prev: Int, newId: Int, extras: Bundle?): Boolean {
        return false
    }

    /**
     * Passes the menu to the AdWindowHolder delegate; the changed flag is not forwarded.
     */
    override fun forwardMenuState(menu: MenuBuilderCompat, changed: Boolean) {
        (delegate as AdWindowHolder?)!!.forwardMenu(menu)
    }

    /**
     * Notifies the window callback of the opened submenu if a callback is installed, and returns
     * true whether or not one existed.
     */
    override fun onOpenSubMenu(menu: MenuBuilderCompat): Boolean {
        val callback: Window.Callback? = (delegate as AdWindowHolder).window.callback
        if (callback != null) {
            // 108 is the support action bar feature id
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Resolves lottie_network_cache inside the context's cache directory. A plain file with that
     * name is deleted first so that mkdirs can create a directory in its place. Every cache lookup
     * and write calls this, so the directory is recreated if something removed it.
     */
    fun cacheDir(): File {
        val provider = delegate as AdRevenueListener
        val file = File(provider.context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * Checks the final, non-temp names in the order JSON, ZIP, GZIP and returns the first that
     * exists, or null when none does. Files still carrying the .temp name from writeCacheFile are
     * never matched here.
     */
    fun getCachedFile(name: String): File? {
        var file = File(this.cacheDir(), cacheFileName(name, CacheFormat.JSON, false))
        if (file.exists()) {
            return file
        } else {
            file = File(this.cacheDir(), cacheFileName(name, CacheFormat.ZIP, false))
            if (file.exists()) {
                return  file
            } else {
                file = File(this.cacheDir(), cacheFileName(name, CacheFormat.GZIP, false))
                return if (file.exists()) file else null
            }
        }
    }

    /**
     * Copies the stream into the temp-named file for the key in 1 KB chunks until read returns -1.
     * Both streams are closed in finally blocks, the output first, even when reading or writing
     * throws. The returned file keeps its .temp name, since nothing here renames it.
     */
    @Throws(IOException::class)
    fun writeCacheFile(cacheKey: String, inputStream: InputStream, format: CacheFormat): File {
        val file = File(this.cacheDir(), cacheFileName(cacheKey, format, true))

        try {
            val fileOutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val length: Int = inputStream.read(buffer)
                    if (length == -1) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, length)
                }
                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
            }
        } finally {
            inputStream.close()
        }

        return file
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): AppSettings {
        // A missing or non-integer settings_version throws JSONException from getInt before any
        // transform is chosen.
        val settingsVersion: Int = json.getInt("settings_version")
        val settingsJsonTransform: SettingsJsonTransform

        when (settingsVersion) {
            // Only version 3 maps to the current transform; every other value is logged as an
            // error and falls back to the legacy transform.
            3 -> settingsJsonTransform = CurrentSettingsTransform(0)

            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.",
                    null
                )
                settingsJsonTransform = LegacySettingsTransform(15)
            }
        }

        // The delegate supplies the converter that the chosen transform receives along with the
        // JSON.
        return settingsJsonTransform.transform(delegate as DnaConverter?, json)
    }

    /**
     * Peeks consecutive ID3 tags at the current position, decoding only the first and summing the
     * sizes of all of them. It then rewinds the peek and skips past the tags, so the read position
     * lands on the first non-ID3 byte. For example, two tags with bodies of 100 and 50 give
     * totalId3Bytes = 110 + 60 = 170. It returns null when no tag is found, and an EOF while
     * peeking a header ends the loop normally.
     */
    fun readMetadata(input: ExtractorInput, framePredicate: FramePredicate?): Metadata? {
        val scratch = delegate as ByteScratch
        var metadata: Metadata? = null
        var totalId3Bytes = 0

        while (
            try {
                input.peekFully(scratch!!.data, 0, 10, false)
                true
            } catch (_: EOFException) {
                false
            }
        ) {
            scratch.setPosition(0)
            // 4801587 is 0x494433, the "ID3" tag marker
            if (scratch.readId3Marker() != 4801587) break
            // By the ID3v2 header layout, the two version bytes and one flags byte follow the
            // marker, so skipping them puts the next read on the four size bytes.
            scratch.skipBytes(3)
            // Syncsafe integers use 7 bits per byte, so the size bytes 00 00 02 01 mean 2*128 + 1
            // = 257.
            val frameBodySize = scratch.readSyncSafeInt()
            // The body size excludes the 10-byte header, so the tag spans both.
            val tagSize = 10 + frameBodySize
            if (metadata == null) {
                val tagData = ByteArray(tagSize)
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, frameBodySize, false)
                metadata = Id3Decoder(framePredicate).decode(tagData, tagSize)
            } else {
                // Later tags are peeked only to move the peek position past them; their bytes are
                // discarded.
                input.peekFully(ByteArray(frameBodySize), 0, frameBodySize, false)
            }
            totalId3Bytes += tagSize
        }

        // Rewinding is needed because every byte above was peeked, not consumed; the skip then
        // consumes exactly the tag bytes.
        input.resetPeekPosition()
        input.skipFully(totalId3Bytes, false)
        return metadata
    }

    /**
     * Wraps the reward item and forwards it to the rewarded holder's callback if one is set; the
     * ad listener methods below follow the same null-checked pattern.
     */
    override fun onUserEarnedReward(rewardItem: PAGRewardItem) {
        val reward = MultiPurposeAdapter(rewardItem)
        val listener = (delegate as PangleRewardedHolder).callback

        if (listener != null) {
            listener.onUserEarnedReward(reward)
        }

    }

    /**
     * A failed reward is only logged as an AdError carrying the code, and no callback is invoked.
     */
    override fun onUserEarnedRewardFail(code: Int, msg: String) {
        val error: AdError = AdErrors.createAdError(code, "Failed to reward user: " + msg)
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    override fun onAdClicked() {
        val callback = (delegate as PangleRewardedHolder?)!!.callback
        if (callback != null) callback.reportAdClicked()
    }

    override fun onAdDismissed() {
        val callback = (delegate as PangleRewardedHolder?)!!.callback
        if (callback != null) callback.onAdClosed()
    }

    /**
     * A shown ad reports opened and then an impression, in that order.
     */
    override fun onAdShowed() {
        val pangleRewardedHolder: PangleRewardedHolder? = delegate as PangleRewardedHolder?

        if (pangleRewardedHolder!!.callback != null) {
            pangleRewardedHolder.callback!!.onAdOpened()
            pangleRewardedHolder.callback!!.reportAdImpression()
        }

    }

    /**
     * Success, failure and cancellation all release the latch the same way, so a waiter cannot
     * tell from the latch which outcome occurred.
     */
    override fun onCanceled() {
        (delegate as CountDownLatch?)!!.countDown()
    }

    override fun onFailure(error: Exception) {
        (delegate as CountDownLatch?)!!.countDown()
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch?)!!.countDown()
    }

    override fun onConfigurationChanged(config: Configuration) {
        AdView.`access$001`(delegate as AdView, config)
    }

    fun onPurchasesUpdated(purchaseDetailList: List<*>) {
        Log.d("UmaxBilling", "purchasesResult: $purchaseDetailList")

        val purchaseManager: PurchaseManager = delegate as PurchaseManager

        // Reports the fixed message to the product listener, together with the manager's source.
        purchaseManager.productListener.invoke(purchaseManager.source, "Billing is installed")

        AtomicBoolean(false)

        purchaseManager.isProductListEmpty() == true
    }

    /**
     * Returns the value previously stored under the key, or null if the key is new; a repeated key
     * keeps its original position in the LinkedHashMap's order.
     */
    fun putElement(element: MapValue, key: String): MapValue? {
        return (delegate as LinkedHashMap<String, MapValue>).put(key, element)
    }

    /**
     * Returns the capability built with 0 for non-image MIME types, with 4 for listed formats
     * supported at this API level, and with 1 for other images. For example, image/heic gives 4 on
     * API 26 and above but 1 on API 25, and image/avif needs API 34.
     */
    fun getImageSupportLevel(format: Format): Int {
        val mimeType = format.sampleMimeType
        if (mimeType != null && PreviewVideoBinding.isImage(mimeType)) {
            val api = Util.SDK_INT
            when (format.sampleMimeType!!) {
                "image/jpeg", "image/png", "image/webp", "image/bmp" -> {
                    return ImageCapability.create(4, 0, 0, 0)
                }

                "image/heif", "image/heic" -> {
                    if (api >= 26) {
                        return ImageCapability.create(4, 0, 0, 0)
                    }
                }

                "image/avif" -> {
                    if (api >= 34) {
                        return ImageCapability.create(4, 0, 0, 0)
                    }
                }
            }
            // Reached by images not listed above and by HEIF or AVIF below their API threshold,
            // because those branches fall through the when.
            return ImageCapability.create(1, 0, 0, 0)
        } else {
            return ImageCapability.create(0, 0, 0, 0)
        }
    }

    companion object {
        /**
         * Builds lottie_cache_, then the key with every non-word character removed (underscores
         * are kept), then the suffix, with .temp placed before the suffix for temp files; "a/b-c"
         * becomes "abc". A sanitized key longer than 242 minus the extension length is replaced by
         * its 32-hex-digit MD5 digest, or cut to that length if MD5 is unavailable.
         */
        fun cacheFileName(cacheKey: String, format: CacheFormat, temp: Boolean): String {
            var extension = format.suffix
            if (temp) {
                extension = ".temp" + extension
            }
            val sanitized: String = cacheKey.replace("\\W+".toRegex(), "")

            if (sanitized.length > 242 - extension.length) {
                try {
                    val digest: MessageDigest = MessageDigest.getInstance("MD5")
                    val hashBytes: ByteArray = digest.digest(sanitized.toByteArray())
                    val hexBuilder = StringBuilder()

                    for (b in hashBytes) {
                        // %02x prints a negative byte in its unsigned form, so -1 becomes ff and
                        // each byte adds exactly two digits.
                        hexBuilder.append(String.format("%02x", b))
                    }

                    return "lottie_cache_" + hexBuilder.toString() + extension
                } catch (_: NoSuchAlgorithmException) {
                    val maxNameLength: Int = 242 - extension.length
                    val truncated: String = sanitized.substring(0, maxNameLength)
                    return "lottie_cache_" + truncated + extension
                }
            } else {
                return "lottie_cache_" + sanitized + extension
            }
        }
    }
}
