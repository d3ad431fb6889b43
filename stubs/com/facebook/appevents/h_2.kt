// Renamed name of the dots indicator's pager attacher base (reads the pager's adapter, watches it for changes,
// wraps the pager for the indicator), merged with a static holder of the last server-config response.
package com.facebook.appevents

import android.view.ViewGroup
import attachment.PagerAttachment
import callbacks.PagerCallback

abstract class h_2 {
    /** The pager's adapter, or null when none is set. */
    abstract fun O(container: ViewGroup): Any?

    /** Calls observer whenever the adapter's data changes. */
    abstract fun W(container: ViewGroup, adapter: Any?, observer: PagerCallback)

    /** The pager as the indicator drives it. */
    abstract fun G(container: ViewGroup, adapter: Any?): PagerAttachment

    companion object {
        /** The last server-config response. */
        @JvmField
        var a: Any? = null
    }
}
