// Stand-in for Meta Audience Network's banner-parent callback (not served).
package com.facebook.ads.internal.api

import android.content.res.Configuration

interface AdViewParentApi {
    fun onConfigurationChanged(config: Configuration)
}
