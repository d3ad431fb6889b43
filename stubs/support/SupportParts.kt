// Stand-ins for ViewPager2's page-forward accessibility command and a named worker-thread factory (library internals).
package support

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import java.util.concurrent.ThreadFactory

class PageForwardCommand(@JvmField val owner: Any?) : AccessibilityViewCommand {
    /**
     * Does nothing and returns false, while ViewPager2's command moves forward a page and returns
     * true.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?) = false
}

class WorkerThreadFactory(@JvmField val kind: Int) : ThreadFactory {
    override fun newThread(r: Runnable) = Thread(r)
}
