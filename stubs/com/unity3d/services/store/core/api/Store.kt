// Stand-in for Unity Ads' store bridge (not served): no store events to send.
package com.unity3d.services.store.core.api

object Store {
    fun a(operationId: Int?, message: String?) {}
}
