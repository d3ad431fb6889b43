/*
 * Walks the user's path from home through a character list and a partner list to the evolution
 * screen, and on to the result, checking the navigation destination after each step. Every tap
 * first waits until the app's shared ViewUtils.lastClickTime is more than 500 ms old by the wall
 * clock, because the app drops taps that come sooner. Lists are found by searching the shown view
 * tree for a RecyclerView whose SlideAdapter's first item is of the wanted class.
 */
package com.milerio.animal.aimix.ui.fragments

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SlideAdapter
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.remote.models.Character
import com.milerio.animal.aimix.models.Couple
import com.milerio.animal.aimix.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController

/** The fusion flow as the user walks it from home: a character, a partner, the Evolution button. */
object FusionRoute {
    /** The app ignores a tap that comes within 500 ms (wall clock) of the one before: waits that long, as a user does. */
    fun untilTapsCount() {
        // Polls every 20 ms; because the comparison is <=, a gap of exactly 500 ms still waits.
        while (System.currentTimeMillis() - app.ui.ViewUtils.lastClickTime <= 500) Thread.sleep(20)
    }

    /** Taps the shown view with this id (see MainStart.tap), once the app takes taps again. */
    fun tap(main: ActivityController<MainActivity>, id: Int, seconds: Long = 1) {
        untilTapsCount()
        MainStart.tap(main, id, seconds)
    }

    /** Taps the first item of the shown list whose items are of this class. */
    fun tapItem(main: ActivityController<MainActivity>, item: Class<*>) {
        val list = find(main.get().window.decorView) {
            // Only non-empty lists count, and only a SlideAdapter's first item decides the class,
            // so a list with any other adapter never matches.
            it is RecyclerView && it.childCount > 0 && item.isInstance((it.adapter as? SlideAdapter)?.items?.firstOrNull())
        }
        assertTrue("no shown list of ${item.simpleName}", list != null)
        untilTapsCount()
        (list as RecyclerView).getChildAt(0).performClick()
        MainStart.idle(2)
    }

    /** Home → the first character → its first shown partner: the evolution screen. */
    fun toEvolution(main: ActivityController<MainActivity>): NavController {
        val nav = MainStart.nav(main)
        tapItem(main, Character::class.java)
        // Each step asserts its destination, so a tap that failed is reported where it happened.
        assertEquals(R.id.chooseCharacterFragment, nav.currentDestination?.id)
        tapItem(main, Couple::class.java)
        assertEquals(R.id.evolutionFragment, nav.currentDestination?.id)
        return nav
    }

    /** Taps Evolution and lets the fusion run until it leaves the evolution screen. */
    fun evolve(main: ActivityController<MainActivity>, nav: NavController) {
        tap(main, R.id.btn_evolution)
        // Stops as soon as the destination changes, whichever screen that is, so both the result
        // and the fail screen end the wait.
        MainStart.waitFor("the fusion to end") { nav.currentDestination?.id != R.id.evolutionFragment }
        MainStart.idle(1)
    }

    /**
     * Runs the whole fusion and requires that it ended on the result screen rather than the fail
     * screen.
     */
    fun toResult(main: ActivityController<MainActivity>): NavController {
        val nav = toEvolution(main)
        evolve(main, nav)
        assertEquals(R.id.resultFragment, nav.currentDestination?.id)
        return nav
    }

    /** The screen the main graph shows. */
    fun current(main: ActivityController<MainActivity>): Fragment =
        (main.get().supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Depth-first search over shown views only, returning the first view the predicate accepts, in
     * child order.
     */
    private fun find(view: View, p: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (p(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), p)?.let { return it }
        return null
    }
}
