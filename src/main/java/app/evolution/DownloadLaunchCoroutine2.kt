package app.evolution

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.l
import com.milerio.animal.aimix.ui.fragments.DownloadFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

public suspend fun DownloadFragment.DownloadLaunchCoroutine2(
  scope: CoroutineScope, lifecycleOwner: LifecycleOwner, fragment: DownloadFragment,
  block: () -> Unit
): Unit {
  // A fresh counter for each call; DownloadBackPressCoroutine increments it and cancels scope.
  val ref = Ref.IntRef()
    lifecycleOwner.l {
    DownloadBackPressCoroutine(scope, ref, fragment, block)
  }
}
