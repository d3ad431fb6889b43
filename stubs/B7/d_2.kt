// Stand-in for FirebaseRemoteConfig (Firebase not served), under its renamed name. Nothing is ever fetched, so
// every read returns the app's defaults (set from its defaults XML), or "" for a key without one.
package B7

import android.content.Context
import C7.c_2
import C7.i_2
import C7.j_2
import C7.k_2
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class d_2(
    /** The application context. */
    @JvmField val a: Context
) {
    /** The executor settings and activation run on. */
    @JvmField val c: Executor = Executors.newSingleThreadExecutor()

    /** The active configs. */
    @JvmField val active = c_2()

    /** The defaults. */
    @JvmField val f = c_2()

    /** The fetch handler and its fetched configs and settings. */
    @JvmField val g = i_2(c, c_2(), k_2(a.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)))

    /** The value reader. */
    @JvmField val h = j_2(active, f)

    /** The fetched configs, the active configs and the executor, as the fetch timeout reads them. */
    val fetchedCache: c_2
        get() = g.f

    val activatedCache: c_2
        get() = active

    val executor: Executor
        get() = c

    /** getString */
    fun a(key: String): String = h.getString(key)

    /** activate: the fetched configs become the active ones. */
    fun activate(): Boolean {
        // Returns true whenever a fetched container exists, and keeps it in the fetched cache.
        // Firebase's activate also needs the fetched configs to be newer than the active ones, and
        // clears the fetched cache.
        val fetched = g.f.c() ?: return false
        active.d(fetched)
        return true
    }
}
