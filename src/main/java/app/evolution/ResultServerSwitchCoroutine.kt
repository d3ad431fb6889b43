/*
 * Waits four seconds after the result screen starts. If the coroutine is still active and the
 * player is not playing, it passes a switch-server event name to j_2.q and asks ServerManager to
 * switch server.
 */
package app.evolution

import app.server.ServerManager
import com.milerio.animal.aimix.ui.fragments.ResultFragment
import com.facebook.appevents.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ResultServerSwitchCoroutine(
    private val fragment: ResultFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit {
        // delay is cancellable, so a lifecycle destroyed during the wait ends the coroutine here
        // and nothing below runs.
        delay(4000L)
        if (scope.isActive) {
            // Still no result after the wait: move to another server
            if (!fragment.isPlayerPlaying) {
                // Only from_main and from_notification get an event name; any other source still
                // switches server.
                val source = fragment.args.source
                if (source == "from_main") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_switch_server"
                        )
                    }
                } else if (source == "from_notification") {
                    fragment.activity?.let {
                        j_2.q(
                            it,
                            "result_switch_server_notification"
                        )
                    }
                }
                ServerManager.getInstance().switchServer()
            }
        }
    }
}
