// Lingver's activity-created hook (Lingver is not served), under the name the app uses: applies the kept locale to each new activity.
package actions

import android.app.Activity
import localization.LingverManager

/** Kind 10: applies the manager's locale to the created activity. */
class LocaleRetryAction(private val manager: LingverManager, private val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        manager.update(activity, manager.getLocale())
    }
}
