// Stand-ins for AppLovin SDK ad internals (not served, obfuscated names): the stand-in has no ad elements, so the lookups find none.
package com.applovin.impl.sdk.ad

import android.view.MotionEvent
import com.applovin.impl.tl

class b_2 {
    companion object {
        fun Q(ad: b_2?, event: MotionEvent?, enabled: Boolean, element: tl?): Any? = null
        @JvmStatic fun V(ad: e_2?, element: tl?): Any? = null
    }
}

class e_2
