/*
 * Walks the home screen in a phone-sized configuration: the fusion page with its categories, the
 * see-more grid, the collection page with its badge and tabs, and the slide-video viewer with its
 * back interstitial. Results are inserted through the collection view model's repository, taken
 * from Koin, before the activity launches, so home counts them for the badge. views flattens the
 * decor view tree and texts reads the shown texts. Each tap or back that follows another first
 * sleeps TAP_GAP, so the app's 500 ms guard does not drop it.
 */
package com.milerio.animal.aimix.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.evolution.PlayerController
import app.home.CollectionViewModel
import app.ui.adapter.EvolutionAdapter
import app.ui.adapter.MixedAdAdapter
import app.ui.adapter.SectionViewHolder
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.data.remote.models.Character
import com.milerio.animal.aimix.models.DNA
import com.tellarex.ads.control.adstorage.AdsStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home: the AI-fusion page, see-more, the collection tabs with the badge, and the slide-video viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeFragmentTest {
    @get:Rule val rule = AppRule()

    /**
     * A getter, so each use asks Koin again and gets the view model bound in the current test's
     * context.
     */
    private val vm get() = GlobalContext.get().get<CollectionViewModel>(CollectionViewModel::class, null, null)

    @Test fun homePagesSeeMoreAndSlideVideo() {
        // runBlocking makes the inserts finish before the launch, so the first load sees all four
        // results.
        runBlocking {
            vm.repository.insert(result("LionCat", "recent_data"))
            vm.repository.insert(result("LionTiger", "recent_data"))
            vm.repository.insert(result("CatDog", "recent_data"))
            vm.repository.insert(result("WolfDog", "favorite_data"))
        }
        val main = MainStart.launch()
        val root = main.get().window.decorView
        val nav = MainStart.nav(main)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertTrue(texts(root).containsAll(listOf("Wild", "Lion", "Tiger", "Wolf", "Pets", "Cat", "Dog", "Rabbit")))
        // The badge reads 4, one for each inserted result, recent and favourite alike.
        assertEquals("4", (views(root).first { it.id == R.id.nav_badge } as TextView).text.toString())
        // A category row bound again, as scrolling does, holds its one section.
        val categories = views(root).first { (it as? RecyclerView)?.adapter is EvolutionAdapter } as RecyclerView
        // Binding the same holder again must not add a second section view: dependency keeps
        // exactly one child.
        val row = categories.findViewHolderForAdapterPosition(0) as SectionViewHolder
        categories.adapter!!.bindViewHolder(row, 0)
        assertEquals(1, row.binding.dependency.childCount)

        // See more of the first category: a grid of its characters under its title.
        MainStart.tap(main, R.id.section_see_more, 2)
        assertEquals(R.id.seeMoreFragment, nav.currentDestination?.id)
        assertTrue("Wild" in texts(root))
        val grid = views(root).first { it.id == R.id.list_screen_recycler } as RecyclerView
        // The grid adapter also holds ads, so only the Character items are compared, in order.
        assertEquals(listOf("Lion", "Tiger", "Wolf"),
            (grid.adapter as MixedAdAdapter).items.filterIsInstance<Character>().map { it.name })
        // A character of the grid opens choose-character for it.
        Thread.sleep(TAP_GAP)
        // The tapped card is the first grid child whose shown texts include Tiger.
        val tiger = (0 until grid.childCount).map { grid.getChildAt(it) }.first { c -> "Tiger" in texts(c) }
        tiger.performClick()
        MainStart.idle(2)
        assertEquals(R.id.chooseCharacterFragment, nav.currentDestination?.id)
        @Suppress("DEPRECATION")
        assertEquals("Tiger", nav.currentBackStackEntry!!.arguments!!.getParcelable<Character>("character")!!.name)
        Thread.sleep(TAP_GAP)
        main.get().onBackPressedDispatcher.onBackPressed()
        MainStart.idle(2)
        assertEquals(R.id.seeMoreFragment, nav.currentDestination?.id)
        Thread.sleep(TAP_GAP)
        main.get().onBackPressedDispatcher.onBackPressed()
        MainStart.idle(2)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)

        // Page 1, the recent tab lists the three results (an ad after the second); a tap on the third opens the
        // viewer at it, a swipe shows the first.
        Thread.sleep(TAP_GAP)
        MainStart.tap(main, R.id.nav_tab_collection, 2)
        // The collection tab is page 1 of home_pager, and opening it hides the badge.
        assertEquals(1, (views(root).first { it.id == R.id.home_pager } as ViewPager2).currentItem)
        assertEquals(View.GONE, views(root).first { it.id == R.id.nav_badge }.visibility)
        Thread.sleep(TAP_GAP)
        MainStart.tap(main, R.id.tab_recent, 2)
        // last is used because more than one list can carry this id, and only a shown one counts.
        val list = views(root).last { it.id == R.id.list_tab_recycler && it.isShown } as RecyclerView
        // Cards are the children that hold iv_collection; the ad row has none, so the three recent
        // results remain.
        val cards = (0 until list.childCount).map { list.getChildAt(it) }.filter { c -> views(c).any { it.id == R.id.iv_collection } }
        assertEquals(3, cards.size)
        Thread.sleep(TAP_GAP)
        // Tapping the third card opens the viewer with CatDog resumed; moving to page 1 then
        // resumes LionCat.
        cards[2].performClick()
        MainStart.idle(3)
        assertEquals(R.id.slideVideoFragment, nav.currentDestination?.id)
        assertTrue("Recent" in texts(root))
        val viewer = views(root).first { it.id == R.id.view_pager && it.isShown } as ViewPager2
        // The pages are child fragments two levels below the activity's primary navigation
        // fragment, first the nav host and then the viewer screen.
        val pages = main.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<PlayerController>()
        // Only the page in view is resumed; the other pages exist but are not resumed.
        assertEquals("CatDog", pages.first { it.isResumed }.collection?.name)
        viewer.currentItem = 1
        MainStart.idle(2)
        assertEquals("LionCat", pages.first { it.isResumed }.collection?.name)
        Thread.sleep(TAP_GAP)
        main.get().onBackPressedDispatcher.onBackPressed()
        MainStart.idle(2)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)

        // "Try now" on the slide starts the evolution of one of the hot couples.
        Thread.sleep(TAP_GAP)
        var tryNow: View? = views(root).first { (it as? TextView)?.text?.toString() == "Try now" && it.isShown }
        // Climbs from the label to its first clickable ancestor, because the text view itself
        // takes no clicks.
        while (!tryNow!!.isClickable) tryNow = tryNow.parent as View
        tryNow.performClick()
        MainStart.idle(1)
        assertEquals(R.id.evolutionFragment, nav.currentDestination?.id)
        @Suppress("DEPRECATION")
        val fusion = nav.currentBackStackEntry!!.arguments!!.getParcelable<Collection>("collection")!!
        // Hot couples pair the name of each statusData entry with each of its couple names, and
        // the started fusion must be one of these pairs.
        val hotCouples = vm.statusData.value!!.flatMap { c -> c.couple.map { c.name to it.name } }
        assertTrue(fusion.dna1.name to fusion.dna2.name in hotCouples)
    }

    @Test fun emptyCollectionsAndPendingBadge() {
        val main = MainStart.launch()
        val root = main.get().window.decorView
        val badge = views(root).first { it.id == R.id.nav_badge }
        // With no results the badge is hidden, and the collection tab shows its empty view.
        assertEquals(View.GONE, badge.visibility)
        MainStart.tap(main, R.id.nav_tab_collection, 2)
        assertTrue(views(root).any { it.id == R.id.list_tab_empty && it.isShown })

        // Badges waiting in the view model show on the next resume, once.
        vm.badgeCount = 2
        main.pause().resume()
        MainStart.idle(1)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("2", (badge as TextView).text.toString())
        // The count is reset to 0 once shown, so a later resume adds nothing.
        assertEquals(0, vm.badgeCount)
    }

    @Test fun backFromTheViewerShowsTheInterstitialAndLeaves() {
        runBlocking { vm.repository.insert(result("LionCat", "recent_data")) }
        val main = MainStart.launch()
        val root = main.get().window.decorView
        val nav = MainStart.nav(main)
        MainStart.tap(main, R.id.nav_tab_collection, 2)
        MainStart.tap(main, R.id.tab_recent, 2)
        val list = views(root).last { it.id == R.id.list_tab_recycler && it.isShown } as RecyclerView
        Thread.sleep(TAP_GAP)
        list.getChildAt(0).performClick()
        MainStart.idle(3)
        assertEquals(R.id.slideVideoFragment, nav.currentDestination?.id)
        // As in the fusion tests, the preload is awaited before lastShowAdsInter is read, so a
        // later value proves this ad showed.
        MainStart.waitFor("the viewer's interstitial") { AdsStorage.instance.getPreloadInter("type_inter_evolution") != null }
        val interClosedAt = AdsStorage.instance.lastShowAdsInter
        // System back taps the viewer's back icon: the back interstitial shows and closes, then the viewer goes.
        Thread.sleep(TAP_GAP)
        main.get().onBackPressedDispatcher.onBackPressed()
        MainStart.idle(2)
        assertTrue(AdsStorage.instance.lastShowAdsInter > interClosedAt)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    private companion object {
        /** The app ignores a tap (and back, which taps the screen's back icon) within 500 ms (wall clock) of the one before. */
        const val TAP_GAP = 550L
    }

    /**
     * Every URL points at the local media server on the port read from the aimix.media.port system
     * property; type selects the tab, recent_data or favorite_data.
     */
    private fun result(name: String, type: String): Collection {
        val host = "http://127.0.0.1:" + System.getProperty("aimix.media.port")
        return Collection(0, name, "$host/avatar/lion.png", "$host/couple/lion_cat.png", "$host/video/lion_cat.mp4",
            DNA(1, "Lion", "$host/avatar/lion.png", "Wild"), DNA(4, "Cat", "$host/avatar/cat.png", "Pets"), type)
    }

    /**
     * Flattens the tree depth-first, each parent before its children, hidden views included;
     * callers filter on isShown where it matters.
     */
    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /**
     * Only shown TextViews contribute, so the texts of hidden pages are left out.
     */
    private fun texts(v: View) = views(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
}
