// Stand-in for androidx.webkit's boundary interface WebMessageListenerBoundaryInterface (androidx.webkit not served).
package org.chromium.support_lib_boundary;

public interface WebMessageListenerBoundaryInterface {
    String[] getSupportedFeatures();
    void onPostMessage(android.webkit.WebView view, java.lang.reflect.InvocationHandler message, android.net.Uri sourceOrigin, boolean isMainFrame, java.lang.reflect.InvocationHandler replyProxy);
}
