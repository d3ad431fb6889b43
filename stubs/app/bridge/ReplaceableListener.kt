// Stand-in for androidx.webkit's WebViewProviderFactory (not served).
package app.bridge

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Lacks the service-worker, tracing and proxy controller getters of androidx.webkit's
 * WebViewProviderFactory.
 */
interface ReplaceableListener {
    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface
    fun getSupportedFeatures(): Array<String>
    fun getStatics(): StaticsBoundaryInterface
    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
