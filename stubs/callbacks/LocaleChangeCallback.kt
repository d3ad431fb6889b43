// Lingver's configuration-change hook (Lingver is not served), under the name the app uses: keeps the app locale over system changes.
package callbacks

import android.app.Application
import android.content.res.Configuration
import localization.LingverManager

/** Kind 5: records the new system locale, then applies the system or the kept locale to the app. */
class LocaleChangeCallback(private val kind: Int, private val manager: LingverManager, private val app: Application) :
    (Configuration) -> Unit {
    override fun invoke(newConfig: Configuration) {
        manager.systemLocale = newConfig.locales.get(0)
        if (manager.isFollowingSystemLocale()) {
            manager.update(app, manager.systemLocale)
        } else {
            manager.update(app, manager.getLocale())
        }
    }
}
