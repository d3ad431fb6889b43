// Stand-in for myTarget's interstitial (not served): takes a loaded section; the stand-in loads none.
package com.my.target.ads

import com.my.target.m_2
import com.my.target.s4_2

open class BaseInterstitialAd { fun a(section: s4_2?, result: m_2?) {} }
