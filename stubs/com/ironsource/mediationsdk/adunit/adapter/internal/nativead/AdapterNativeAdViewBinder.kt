// Stand-in for LevelPlay's native ad view binder (not served).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead

class AdapterNativeAdViewBinder
