/*
 * Extension that makes a TextView pulse by animating its alpha between full opacity and 0.4.
 */
package com.milerio.animal.aimix.ui.fragments

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.widget.TextView

/** Starts the evolution text's wave: the text fades down and up again, over and over. */
fun TextView.startWaveAnimation() {
    // REVERSE makes each 800 ms run go back the way it came, so the text fades down and up with no
    // end of its own.
    ObjectAnimator.ofFloat(this, "alpha", 1f, 0.4f).apply {
        duration = 800L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        start()
    }
}
