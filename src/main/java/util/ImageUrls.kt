package util

import android.content.Context

/** The base url of the couple images (a collection's imgCouple is appended to it). */
fun imageBaseUrl(context: Context): String = app.media.getCoupleBaseUrl(context)
