// Stand-in for androidx.webkit's boundary interface WebViewProviderFactoryBoundaryInterface (androidx.webkit not served).
package org.chromium.support_lib_boundary;

public interface WebViewProviderFactoryBoundaryInterface {
    java.lang.reflect.InvocationHandler createWebView(android.webkit.WebView webView);
    String[] getSupportedFeatures();
    java.lang.reflect.InvocationHandler getStatics();
    java.lang.reflect.InvocationHandler getWebkitToCompatConverter();
}
