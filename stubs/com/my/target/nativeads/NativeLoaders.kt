// Stand-ins for myTarget's native ad loaders (not served): they take a loaded section; the stand-in loads nothing.
package com.my.target.nativeads

import com.my.target.l
import com.my.target.m_2
import com.my.target.n7_2

open class NativeAdLoader {
    /** Takes a loaded section of the loader (obfuscated). */
    open fun a(loader: l, section: n7_2?, result: m_2) {}
}

open class NativeBannerAdLoader {
    companion object {
        /** Takes a loaded section of the loader (obfuscated). */
        @JvmStatic
        fun a(adLoader: NativeBannerAdLoader, loader: l, section: n7_2?, result: m_2) {}
    }
}
