// Stand-ins for Firebase Remote Config's settings store and settings (Firebase not served), and the renamed private
// member of Lottie's LottieAnimationView that TaskCallable reads (its cacheComposition flag, read from the real field).
package app.task

import android.content.SharedPreferences
import com.airbnb.lottie.LottieAnimationView

class TaskSource(@JvmField val configStore: ConfigStore) {
    class ConfigStore(@JvmField val preferences: SharedPreferences) {
        @JvmField val lock = Any()
    }
}

class ConfigSettings(@JvmField val fetchTimeoutInSeconds: Long, @JvmField val minimumFetchIntervalInSeconds: Long)

internal val LottieAnimationView.l: Boolean
    get() = LottieAnimationView::class.java.getDeclaredField("cacheComposition").let { it.isAccessible = true; it.getBoolean(this) }
