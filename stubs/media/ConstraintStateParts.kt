// Renamed names of ConstraintLayout's State styleable and ConstraintSet (as media.SampleSizeReader uses them): hand
// on to the real library.
package media

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

object Styleables {
    @JvmField val stateAttrs: IntArray = androidx.constraintlayout.widget.R.styleable.State
}

class MessageException : ConstraintSet() {
    /** Takes the constraints of [layout]'s children. */
    fun copyFrom(layout: ConstraintLayout) = clone(layout)
}
