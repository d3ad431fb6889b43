// Stand-in for a view that takes a loaded typeface (an androidx.core font callback target).
package text

import android.graphics.Typeface

class TypefaceHolder {
    @JvmField var typeface: Typeface? = null
    fun applyTypeface(value: Typeface?) { typeface = value }
}
