/*
 * One long scenario over the collection data. It seeds a favourite, launches the app, checks the
 * start-up lists, marks a result as recent and as favourite, and restarts with a new database
 * connection and a new Koin. Last, it favourites and then unfavourites the same result. Both the
 * view model and the rows are looked up fresh on every access, so after the restart they come from
 * the new instances. The fixed qualifiers give every run the same screen size.
 */
package app.home

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.evolution.ResultPlaybackCallback
import app.startup.StartupConfigSupplier
import app.ui.handlers.UiClickHandler
import com.milerio.animal.aimix.AppRule
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.data.local.DB
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.models.DNA
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.milerio.animal.aimix.ui.fragments.MainStart
import com.milerio.animal.aimix.ui.fragments.ResultFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The data layer: characters and hot couples at start; recent and favourite kept in Room over a restart; removal. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CollectionViewModelTest {
    @get:Rule val rule = AppRule()

    /**
     * A getter, not a stored val: it asks Koin on every read, so it keeps working across the
     * stopKoin and startKoin in the middle of the test.
     */
    private val vm get() = GlobalContext.get().get<CollectionViewModel>(CollectionViewModel::class, null, null)

    /**
     * Row names are read straight from the repository rather than from LiveData, so the checks see
     * what Room stored.
     */
    private fun rows(type: String) = runBlocking { vm.repository.getCollections(type) }.map { it.name }

    @Test fun collectionsAreKeptOverARestartAndRemoved() {
        // Seeded before launch, so WolfDog comes ahead of LionCat in the favourite order.
        runBlocking { vm.repository.insert(result("WolfDog", "favorite_data")) }
        var main = MainStart.launch()
        MainStart.waitFor("characters and hot couples") { vm.selectedData.value != null && vm.statusData.value != null }
        assertEquals(setOf("Wild", "Pets"), vm.selectedData.value!!.keys)
        assertEquals(listOf("Lion", "Tiger", "Wolf"), vm.selectedData.value!!["Wild"]!!.map { it.name })
        assertTrue(vm.statusData.value!!.all { it.couple.isNotEmpty() })

        // A result is kept as recent once its video has played to the end; its favourite button keeps it as
        // favourite; back home, the favourites tab lists it. (The player's end event is handed to the result screen's callback: the screen opens here
        // without the evolution that builds the player.)
        openResult(main)
        // The result screen is the primary fragment inside the activity's primary navigation
        // fragment.
        val result = main.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        ResultPlaybackCallback(result as ResultFragment).onPlaybackEnded()
        MainStart.waitFor("recent row") { rows("recent_data") == listOf("LionCat") }
        tapFavourite(main)
        MainStart.waitFor("favourite row") { rows("favorite_data") == listOf("WolfDog", "LionCat") }
        // These wall-clock sleeps keep each action more than 500 ms after the previous one, as
        // tapFavourite explains.
        Thread.sleep(550)
        main.get().onBackPressedDispatcher.onBackPressed()
        MainStart.idle(1)
        Thread.sleep(550)
        MainStart.tap(main, R.id.nav_tab_collection, 2)
        assertEquals(2, favouriteCards(main))

        // A new start (new database connection, Koin and view model): home lists them again.
        main.pause().stop().destroy()
        // The database is closed and Koin stopped before startKoin, so the lists below can only
        // come from Room through a new connection and a new view model.
        GlobalContext.get().get<DB>(DB::class, null, null).close()
        stopKoin()
        @Suppress("UNCHECKED_CAST")
        startKoin(UiClickHandler(RuntimeEnvironment.getApplication(), 13) as KoinApplication.() -> Unit)
        // Loads the modules again, as AppRule.before does once the loading lazy has already been
        // used.
        StartupConfigSupplier(0).invoke()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        MainStart.waitFor("lists") { vm.favoriteData.value?.size == 2 && vm.recentData.value?.size == 1 }
        assertEquals(listOf("WolfDog", "LionCat"), vm.favoriteData.value!!.map { it.name })
        assertEquals("Pets", vm.recentData.value!![0].dna2.category)
        MainStart.tap(main, R.id.nav_tab_collection, 2)
        assertEquals(2, favouriteCards(main))

        // On the result screen, favourite then unfavourite: that favourite goes again, the other ones stay.
        openResult(main)
        tapFavourite(main)
        MainStart.waitFor("favourite added") { rows("favorite_data").size == 3 }
        tapFavourite(main)
        MainStart.waitFor("favourite removed") { rows("favorite_data").size == 2 }
        MainStart.idle(1)
        // Only the row added on this visit is removed; the earlier LionCat favourite and the
        // recent row both remain, in insertion order.
        assertEquals(listOf("WolfDog", "LionCat"), rows("favorite_data"))
        assertEquals(listOf("LionCat"), rows("recent_data"))
        assertEquals(listOf("WolfDog", "LionCat"), vm.favoriteData.value!!.map { it.name })
    }

    /** The collections shown on the favourites tab (the first tab of home page 1). */
    private fun favouriteCards(main: ActivityController<MainActivity>): Int {
        // isShown skips copies of the recycler that are in the tree but not on screen.
        val list = views(main.get().window.decorView).first { it.id == R.id.list_tab_recycler && it.isShown } as ViewGroup
        // A child counts as a card when any view inside it has the id iv_collection.
        return (0 until list.childCount).count { i -> views(list.getChildAt(i)).any { it.id == R.id.iv_collection } }
    }

    private fun openResult(main: ActivityController<MainActivity>) {
        MainStart.nav(main).navigate(R.id.resultFragment, bundleOf("collection" to result("LionCat", "recent_data")))
        MainStart.idle(1)
    }

    private fun tapFavourite(main: ActivityController<MainActivity>) {
        Thread.sleep(550) // the app ignores a tap within 500 ms (wall clock) of the one before
        MainStart.tap(main, R.id.btn_favorite)
    }

    private fun result(name: String, type: String): Collection {
        // The urls point at MediaServer's port so the avatar, couple and video requests get
        // answers; the video path follows the name, so LionCat gives /video/lioncat.mp4.
        val host = "http://127.0.0.1:" + System.getProperty("aimix.media.port")
        val video = "$host/video/" + name.lowercase() + ".mp4"
        return Collection(0, name, "$host/avatar/lion.png", "$host/couple/lion_cat.png", video,
            DNA(1, "Lion", "$host/avatar/lion.png", "Wild"), DNA(4, "Cat", "$host/avatar/cat.png", "Pets"), type)
    }

    private fun views(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
}
