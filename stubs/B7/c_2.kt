// Renamed name of the app's fetch-and-activate completion listener (kind 5): stops the fetch timeout and runs the
// finish callback once the fetch has completed, whatever its outcome.
package B7

import android.os.Handler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class c_2(
    private val kind: Int,
    private val presenter: app.common.Presenter,
    private val timeout: Runnable,
    private val onFinished: Any?
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        (presenter.second as Handler).removeCallbacks(timeout)
        when (onFinished) {
            is Runnable -> onFinished.run()
            is Function0<*> -> onFinished.invoke()
        }
    }
}
