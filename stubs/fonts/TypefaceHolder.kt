// Renamed name of a font-callback target (androidx.core's TextView typeface applier): takes a loaded typeface.
package fonts

import android.graphics.Typeface

interface TypefaceHolder {
    fun applyTypeface(typeface: Typeface)
}
