/*
 * Binds slideVideoCollectJob to the activity's STARTED state rather than the fragment's. The video
 * list is collected again whenever the activity returns to STARTED, and collection stops when the
 * activity stops.
 */
package app.evolution

import com.milerio.animal.aimix.models.ModelSlideVideo
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.milerio.animal.aimix.ui.fragments.SlideVideoFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun slideVideoLaunchJob(
    activity: FragmentActivity,
    videos: List<ModelSlideVideo>,
    fragment: SlideVideoFragment,
    scope: CoroutineScope,
) {
    // Created once per call and shared by every rerun of the collection.
    val counter = Ref.IntRef()
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        slideVideoCollectJob(scope, counter, videos, fragment)
    }
}
