// Stand-ins for Chartboost SDK internals (not served, obfuscated names): the steps the app's merged runnables and click handlers call; the stand-in SDK shows nothing, so they do nothing.
package com.chartboost.sdk.impl

import android.view.View
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.StartCallback

class c_2 { companion object { fun a(ad: Ad?, owner: c_2?, first: String?, second: String?) {} } }

class i7_2 { fun b(): Any? = null }

class o5_2 { companion object { fun a(owner: o5_2?, view: View?) {} } }

class u2_2 { companion object { fun a(owner: u2_2?, appId: String?, signature: String?, callback: StartCallback?) {} } }
