/*
 * Each invoke builds a new lifecycle observer that runs the slide view's auto-advance loop on the
 * main thread, starting it on resume and cancelling it on pause. The scope lives inside the
 * observer, so two observers from one factory run separate loops.
 */
package factories

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.milerio.animal.aimix.ui.customs.SlideImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ui.screens.AutoSlideLoop

/**
 * Lifecycle observers of the custom views; kind 1: the slide's auto-advance (AutoSlideLoop) runs
 * while its owner is resumed.
 */
class ObserverFactory(private val view: SlideImageView, private val kind: Int) : () -> LifecycleObserver {
    override fun invoke(): LifecycleObserver = object : DefaultLifecycleObserver {
        var scope: CoroutineScope? = null

        override fun onResume(owner: LifecycleOwner) {
            // Any scope still running is cancelled first, so two loops never advance the same
            // view.
            scope?.cancel()
            val loopScope = CoroutineScope(Job() + Dispatchers.Main)
            scope = loopScope
            loopScope.launch { AutoSlideLoop(loopScope, view).run() }
        }

        override fun onPause(owner: LifecycleOwner) {
            // Cancelling stops the loop at its next suspension, and clearing the field lets the
            // next resume start afresh.
            scope?.cancel()
            scope = null
        }
    }
}
