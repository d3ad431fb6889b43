// Renamed name of a generated ViewBinding (a root FrameLayout and four views) that the app's custom views build.
package com.adcolony.sdk

import android.view.View
import androidx.viewbinding.ViewBinding

class f1_2(
    @JvmField val rootView: View,
    @JvmField val a: View?,
    @JvmField val b: View?,
    @JvmField val c: View?,
    @JvmField val d: View?,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Koin's Koin.loadModules under this renamed name (D): loads the modules (real Modules or the
         * hand-built pb.a_2 ones); mask bit 2 leaves allowOverride at its default, true.
         */
        @JvmStatic
        fun n(koin: org.koin.core.Koin, modules: List<*>, allowOverride: Boolean, mask: Int) {
            val loaded = modules.map { if (it is pb.a_2) it.module else it as org.koin.core.module.Module }
            koin.loadModules(loaded, allowOverride || (mask and 2) != 0)
        }
    }
}
