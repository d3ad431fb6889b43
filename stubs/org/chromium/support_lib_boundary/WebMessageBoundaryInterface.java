// Stand-in for androidx.webkit's boundary interface WebMessageBoundaryInterface (androidx.webkit not served).
package org.chromium.support_lib_boundary;

public interface WebMessageBoundaryInterface {
    java.lang.reflect.InvocationHandler[] getPorts();
    java.lang.reflect.InvocationHandler getMessagePayload();
    String getData();
}
