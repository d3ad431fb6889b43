// Stand-in for Unity Ads' bridge web view (not served): there is no page to run script in.
package com.unity3d.services.core.webview

import android.webkit.ValueCallback

class WebView { companion object { fun a(view: WebView?, script: String?, callback: ValueCallback<String>?) {} } }
