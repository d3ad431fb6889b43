// Stand-ins for Vungle SDK internals (not served, obfuscated names): the steps the app's merged classes call; the stand-in SDK has nothing to do in them.
package com.vungle.ads.internal

import android.content.Context
import listeners.SdkCallback

/** A posted SDK step (merged kinds). */
class x_2(private val kind: Int, private val owner: Any?, private val value: Any?) : Runnable { override fun run() {} }

class n0_2 { companion object { fun c(context: Context?, appId: String?, owner: n0_2?, callback: SdkCallback?) {} } }
