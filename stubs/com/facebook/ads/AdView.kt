// Stand-in for Meta Audience Network's banner view (not served): nothing to lay out again.
package com.facebook.ads

import android.content.res.Configuration

class AdView {
    /** The view's own configuration change (synthetic accessor). */
    companion object { @JvmStatic fun `access$001`(view: AdView?, config: Configuration?) {} }
}
