/*
 * Both members are @JvmStatic so Java callers reach them without INSTANCE. getManager returns
 * whatever ResumeAdManager.getInstance() gives rather than keeping a manager here, and share wraps
 * a plain-text send intent in a chooser titled with the app name.
 */
package util

import android.content.Context
import android.content.Intent
import app.ads.ResumeAdManager

/**
 * What the settings actions use before leaving the app: the resume-ad manager (to skip its next
 * show) and the share-the-app intent.
 */
object AdManagerHolder {
    @JvmStatic
    fun getManager(): ResumeAdManager = ResumeAdManager.getInstance()

    /** Opens the share sheet with the app's name and its store link. */
    @JvmStatic
    fun share(context: Context, appName: String) {
        // Built from the running package name, so the link always names the app that is installed.
        val link = "https://play.google.com/store/apps/details?id=${context.packageName}"
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, appName)
            putExtra(Intent.EXTRA_TEXT, "$appName\n$link")
        }
        context.startActivity(Intent.createChooser(intent, appName))
    }
}
