package app.nativebanner

import ads.LoadedAd

/** A cached banner has been loaded for the slot. */
class AdLoadedState(val ad: LoadedAd)
