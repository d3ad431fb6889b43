// Stand-in for androidx.webkit's boundary interface JsReplyProxyBoundaryInterface (androidx.webkit not served).
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(java.util.concurrent.Callable<Object> creator);
}
