// Stand-ins for myTarget's native ads (not served): they take a loaded section; the stand-in loads none.
package com.my.target.nativeads

import com.my.target.m_2
import com.my.target.n7_2
import com.my.target.x7_2

class NativeAd { fun a(section: n7_2?, result: m_2?) {} }

class NativeAppwallAd { fun a(section: x7_2?, result: m_2?) {} }

class NativeBannerAd { companion object { fun a(ad: NativeBannerAd?, section: n7_2?, result: m_2?) {} } }
