/*
 * Each loop step starts the pending activity, if there is one, and advances the main looper by one
 * second. It then prints the topmost activity that is not finishing and takes the next activity
 * the app started as the new pending one. Printing lists the added fragments, then the visible
 * view tree, then each showing dialog. A screen is printed only when its text differs from
 * everything printed before.
 */
package com.milerio.animal.aimix

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Starts the app from the manifest's launcher activity under Robolectric, lets the main looper run, follows the
 * activities and fragments it opens and prints what each screen shows. Not a test: run it with
 * `mvn -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false` (`-Dapp.seconds=N` runs longer, `-Dapp.log` prints the app's log,
 * `-Dapp.later` starts as a later start does, after the first run's language and intro screens).
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {

    @get:Rule
    val rule = AppRule()

    /**
     * Screens already printed, keyed by activity name plus their lines.
     */
    private val shown = HashSet<String>()

    @Test
    fun run() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // As on a device, the manifest's start-up provider readies WorkManager and the process lifecycle.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        if (System.getProperty("app.log") != null) org.robolectric.shadows.ShadowLog.stream = System.out
        if (System.getProperty("app.later") != null) {
            com.tellarex.ads.control.utils.Pref.putBoolean("Language_show_first_time", false)
            com.tellarex.ads.control.utils.Pref.putBoolean("Intro_show_first_time", false)
        }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Resolves the launcher activity from the manifest; first() throws if none is declared.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
        // Null means there is no activity to start in this step.
        var intent: Intent? = launch.setClassName(app, launcher)
        // Defaults to 20 one-second steps; a non-numeric value throws.
        val seconds = System.getProperty("app.seconds", "20").toInt()
        val controllers = ArrayList<ActivityController<out Activity>>()
        var second = 0
        while (second < seconds) {
            intent?.let {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(it.component!!.className) as Class<Activity>
                println("\n== activity ${cls.simpleName} ${it.extras?.keySet()?.joinToString(prefix = "extras: ") ?: ""}")
                // setup takes the activity through create, start, resume and visible. The
                // controller is kept so the last live activity can be found later.
                controllers += Robolectric.buildActivity(cls, it).setup()
            }
            // Advances Robolectric's clock by one second and runs everything that falls due in
            // that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            second++
            controllers.lastOrNull { !it.get().isFinishing }?.get()?.let { print(it, second) }
            // nextStartedActivity hands over the next intent the app fired, or null. At most one
            // activity is built per step, so a burst of starts is taken one per second.
            intent = shadowOf(app).nextStartedActivity
        }
    }

    private fun print(activity: Activity, second: Int) {
        val lines = ArrayList<String>()
        if (activity is FragmentActivity) fragments(activity.supportFragmentManager.fragments, lines, "")
        dump(activity.window.decorView, lines, "")
        for (dialog in org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Remembers where this dialog's lines begin, so the "[dialog]" header goes above them,
            // and only if something was dumped.
            val start = lines.size
            if (dialog.isShowing) dialog.window?.let { dump(it.decorView, lines, "  ") }
            if (lines.size > start) lines.add(start, "[dialog]")
        }
        val screen = "${activity.javaClass.simpleName}\n" + lines.joinToString("\n")
        // The key includes the class name, so the same content shown by two activities is printed
        // for each.
        if (shown.add(screen)) println("-- at ${second}s, ${activity.javaClass.simpleName} shows:\n" + lines.joinToString("\n"))
    }

    private fun fragments(list: List<Fragment>, out: MutableList<String>, indent: String) {
        for (f in list) {
            // Fragments that are still listed but not added are skipped, together with their
            // children.
            if (!f.isAdded) continue
            out += "${indent}[fragment ${f.javaClass.simpleName}]"
            fragments(f.childFragmentManager.fragments, out, "$indent  ")
        }
    }

    private fun dump(view: View, out: MutableList<String>, indent: String) {
        // A view that is invisible or gone hides its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // An id of 0 or less gets no name; runCatching covers ids that have no resource entry.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        // A line is written for any view with text and for any leaf view with an id, for example
        // TextView #title "Hi". A ViewGroup that has only an id gets no line, but its children are
        // still walked.
        if (text != null || (id != null && view !is ViewGroup)) {
            out += "$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}"
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), out, "$indent  ")
    }
}
