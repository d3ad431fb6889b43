// Stand-in for a merged library callback as MultiRoleDelegate uses it: ViewPager2's page-backward accessibility command.
package callbacks

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

class IndexedCallback(@JvmField val owner: Any?, @JvmField val kind: Int) : AccessibilityViewCommand {
    /**
     * Always returns false and pages nothing; ViewPager2's command moves back one page and returns
     * true.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?) = false
}
