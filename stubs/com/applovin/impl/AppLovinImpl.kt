// Stand-ins for AppLovin SDK internals (not served, obfuscated names): the steps the app's merged runnables call; the stand-in SDK has no ad state, so they do nothing.
package com.applovin.impl

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.sdk.AppLovinAd

class c5_2 { companion object { fun b(owner: c5_2?, adView: com.applovin.impl.adview.a_2?, activity: Activity?, text: String?) {} } }

class fc { companion object { fun H(listener: AppLovinAdViewEventListener?, ad: AppLovinAd?, view: AppLovinAdView?, code: AppLovinAdViewDisplayErrorCode?) {} } }

class ka_2

class la_2 { companion object { fun b(owner: la_2?, item: ka_2?, value: Any?, list: MutableList<Any>?) {} } }

class sb_2 { companion object { fun a(owner: sb_2?, context: Context?, observer: AppLovinFullscreenAdViewObserver?, container: ViewGroup?) {} } }

/** An ad element. */
class tl

class v_2 {
    class b_2
    companion object { fun a(owner: v_2?, listener: b_2?, first: String?, second: String?) {} }
}
