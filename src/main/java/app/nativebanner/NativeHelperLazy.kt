package app.nativebanner

/** Lazily made companion of a native-or-banner helper. */
class NativeHelperLazy(val helper: NativeBannerAdHelper)
