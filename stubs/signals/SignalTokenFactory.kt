// Stand-in for an ad SDK's signal factory (the SDK is not served): a signal is the request's own record.
package signals

import android.content.Context
import app.core2.WorkRequest

object SignalTokenFactory {
    @JvmStatic
    fun create(context: Context, request: WorkRequest, config: Any?, owner: Any?): Signal = Signal(request.name, config)

    class Signal(@JvmField val requestName: String, @JvmField val config: Any?)
}
