/*
 * Links the player's WebView to the player. A finished page load fires the initialization
 * callback, and URLs with the vast scheme go to the player's bridge handler. Every loaded resource
 * is logged, and requests can be answered by a shared interception helper. If the active WebView's
 * renderer crashes, the WebView is detached and a general playback failure is reported. Most
 * overrides catch and log throwables rather than let them escape into the WebView.
 */
package com.renlarix.videoplayer

import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.ExceptionHandlingStrategy
import com.renlarix.sdk.logging.HttpRequestTracker
import com.renlarix.sdk.utils.WebViewUtils
import com.renlarix.videoplayer.model.VastError

internal class VideoPlayerWebViewClient(private val webView: WebView,
                                         private val player: VideoPlayer,
                                         private val initializationListener: () -> Unit): WebViewClient() {

    override fun onLoadResource(view: WebView?, url: String) {
        // A failure to log is swallowed so the superclass call still runs.
        try {
            HttpRequestTracker.logHttpRequest(url)
        } catch (ex: Throwable) {
            StabilityHelper.logException(this, ex)
        }
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        try {
            // Nothing guards against repeats, so the callback fires on every finished page load,
            // including later navigations.
            initializationListener.invoke()
        } catch (ex: Throwable) {
            StabilityHelper.logException(this, ex)
        }

        super.onPageFinished(view, url)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // We ignore the case where the Renderer dies when we have moved to a use another WebView, in
        // which case, the old WebViews Renderer will die and call this method. We only handle
        // the case when the active WebView's Renderer dies.
        Log.w("Video Player", "WebView Render Process has gone.")
        // Returning true tells the WebView the crash was handled, so the app process survives even
        // when the dead renderer belonged to a replaced WebView.
        if (view != player.webView) {
            return true
        }
        val strategy = ExceptionHandlingStrategy.LogAndIgnore
        try {
            // The crashed WebView can no longer render, so it is removed from its parent before
            // the failure is reported.
            player.webView?.let { newWebView ->
                (newWebView.parent as? ViewGroup)?.removeView(newWebView)
            }
            player.controller.sendErrorEvent(VastError.GENERAL_PLAYBACK_FAILURE)
            player.onVideoError()
        } catch (ex: Throwable) {
            // The strategy is fixed just above, so only the logging branch runs.
            when (strategy) {
                ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", ex)
                ExceptionHandlingStrategy.Ignore -> {}
            }
        }
        return true
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // Returning null lets the WebView load the request itself.
        if (request == null) {
            return null
        }
        try {
            // The helper's result, null included, is returned as it is. The superclass is
            // consulted only if the helper throws.
            return WebViewUtils.shouldInterceptRequest(webView.context, request.url)
        } catch (ex: Throwable) {
            StabilityHelper.logException(this, ex)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        try {
            val uri = Uri.parse(url)
            // For example, a vast-scheme URL is consumed by the player and returns true so the
            // WebView does not navigate, while https falls back to the default handling.
            return if (uri.scheme == "vast") {
                player.handleVastBridgeCall(uri)
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        } catch (ex: Throwable) {
            StabilityHelper.logException(this, ex)
        }
        // Reached only after a failure in parsing, the bridge or the superclass, and it still
        // cancels the navigation.
        return true
    }

    /**
     * Older string overload that uses the same helper. Any exception from parsing or interception
     * is logged and falls back to the default response.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return try {
            WebViewUtils.shouldInterceptRequest(webView.context, Uri.parse(url))
        } catch (ex: Throwable) {
            StabilityHelper.logException(this, ex)
            super.shouldInterceptRequest(view, url)
        }
    }

}
