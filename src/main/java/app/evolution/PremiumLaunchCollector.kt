/*
 * Runs PremiumBillingCollector whenever the owner reaches STARTED. One counter per collect call is
 * shared by every pass, so the monthly purchase flow and its scope cancellation see the same
 * count.
 */
package app.evolution

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.PremiumFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class PremiumLaunchCollector(private val owner: LifecycleOwner, private val fragment: PremiumFragment) {
    suspend fun collect(scope: CoroutineScope) {
        val counter = Ref.IntRef()
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PremiumBillingCollector(fragment, counter).run(scope)
        }
    }
}
