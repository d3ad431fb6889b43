package com.milerio.animal.aimix.ui.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.media.ViewUtils
import com.facebook.appevents.j_2

/** The helpers the see-more and slide-video screens call on their views and context. */

/** Logs an analytics event (the app's logEvent helper). */
fun Context.logEvent(event: String) = j_2.q(this, event)

/** A click with the sound of index (none for -1), ignoring taps within 500 ms of the last one. */
fun View.onClick(index: Int = -1, onClick: (View) -> Unit) = ViewUtils.onClick(this, index, onClick)

/** Pads the view by the system bars' insets at the sides asked for. */
fun View.applyInsets(typeTop: Boolean = false, typeBottom: Boolean = false) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, if (typeTop) bars.top else v.paddingTop, v.paddingRight,
            if (typeBottom) bars.bottom else v.paddingBottom)
        insets
    }
}

/** Bundle.getParcelable in the form of the running API level. */
@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable(key, T::class.java) else getParcelable(key)
