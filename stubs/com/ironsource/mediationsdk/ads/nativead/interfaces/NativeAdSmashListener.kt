// Stand-in for LevelPlay's native ad adapter listener (not served).
package com.ironsource.mediationsdk.ads.nativead.interfaces

interface NativeAdSmashListener
