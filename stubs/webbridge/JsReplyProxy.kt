// Renamed name of androidx.webkit's JsReplyProxyImpl (internal to the served library): wraps the boundary interface.
package webbridge

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

class JsReplyProxy {
    @JvmField var boundaryInterface: JsReplyProxyBoundaryInterface? = null
}
