// Stand-ins for IronSource/LevelPlay SDK internals (not served, obfuscated names): the steps the app's merged runnables call; the stand-in SDK has no ads or sessions, so they do nothing.
package com.ironsource

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

class lq
class mg
class mq
class oi
class t6_2
class wf
class n4_2 { class d_2 }

class a5_2 { companion object { fun b(owner: a5_2?, listener: ImpressionDataListener?, data: ImpressionData?) {} } }

class bk { companion object { fun k(owner: bk?, info: LevelPlayAdInfo?, error: LevelPlayAdError?) {} } }

class bm { companion object { fun P(owner: bm?, data: AdapterNativeAdData?, binder: AdapterNativeAdViewBinder?) {} } }

class ek {
    companion object {
        fun j(owner: ek?, error: LevelPlayAdError?, info: LevelPlayAdInfo?) {}
        fun v(owner: ek?, activity: Activity?, placement: String?) {}
    }
}

class `n4_2$c` { companion object { fun b(owner: n4_2?, text: String?, listener: n4_2.d_2?) {} } }

class ri { companion object { fun c(request: InitRequest?, context: Context?, listener: InitListener?) {} } }

class rk { companion object { fun d(context: Context?, request: LevelPlayInitRequest?, listener: LevelPlayInitListener?) {} } }

class `t6_2$a` { companion object { fun h(owner: t6_2?, first: View?, second: View?) {} } }

class u5_2 { companion object { fun I(owner: u5_2?, view: View?, params: FrameLayout.LayoutParams?) {} } }

class z6_2 { companion object { fun b(owner: z6_2?, first: oi?, second: wf?) {} } }

class sq { companion object { fun h(context: Context?, first: lq?, second: mq?, appContext: Context?) {} } }

class y_2 { companion object { @JvmStatic fun i(owner: y_2?, type: AdapterErrorType?, code: Int, message: String?) {} } }
