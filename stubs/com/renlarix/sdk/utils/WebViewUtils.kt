// Stand-in for the renamed ad SDK's web view helper (not served): serves no cached files, so the web view loads each request itself.
package com.renlarix.sdk.utils

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse

object WebViewUtils {
    fun shouldInterceptRequest(context: Context, uri: Uri?): WebResourceResponse? = null
}
