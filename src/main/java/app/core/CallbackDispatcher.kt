/*
 * Serves one of several callback roles from a single object, reading its three stored values
 * differently depending on the selector in field. As a listener event it reports a position
 * discontinuity to a player or playback listener. As a guarded task it reschedules upload work. As
 * a billing consume listener it marks one finished consumption in a shared map and reports once
 * every entry is done.
 */
package app.core

import android.util.Log

import app.billing.NativeEvent
import app.events.ListenerEvent
import app.listeners.ListenerAction
import app.playback.PlaybackListener
import app.playback.PositionSnapshot
import app.player.PlaybackPosition
import app.player.PlayerListener
import app.results.ResponseMapper
import app.support.GuardedTask
import runtime.EventContext as TransportTarget
import scheduling.Uploader as UploadCoordinator

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener

// [field] tells which of the implemented callbacks this instance serves.
class CallbackDispatcher(
    val token: Int,
    val targetKey: Any?,
    val isActive: Any?,
    val field: Int,
) : GuardedTask,
    ConsumeResponseListener,
    ListenerEvent,
    ListenerAction {
    /**
     * Fixes the selector at 2 and stores the uploader in targetKey and the target in isActive,
     * where execute reads them back.
     */
    constructor(
        uploader: UploadCoordinator,
        target: TransportTarget,
        token: Int,
    ) : this(
        token = token,
        targetKey = uploader,
        isActive = target,
        field = 2,
    )

    /**
     * The parameter named field becomes token, the key this instance marks in the map; the same
     * map object can be handed to several instances so they share progress.
     */
    constructor(
        obj: HashMap<Int, Boolean>,
        field: Int,
        isActive: NativeEvent,
    ) : this(
        token = field,
        targetKey = obj,
        isActive = isActive,
        field = 1,
    )

    /**
     * Both branches send the reason twice: once alone, then with the old and new positions taken
     * from targetKey and isActive. Only selector 0 uses the player types; every other value,
     * including 1 and 2, takes the playback branch and must fit its casts.
     */
    override fun invoke(obj: Any?) {
        when (field) {
            0 -> {
                val listener = (obj as PlayerListener)
                val reason = token
                listener.onPositionDiscontinuity(reason)
                listener.onPositionDiscontinuity(
                    (targetKey as PlaybackPosition),
                    (isActive as PlaybackPosition),
                    reason
                )
            }

            else -> {
                val listener = (obj as PlaybackListener)
                val reason = token
                listener.onPositionDiscontinuity(reason)
                listener.onPositionDiscontinuity(
                    (targetKey as PositionSnapshot),
                    (isActive as PositionSnapshot),
                    reason
                )
            }
        }
    }

    /**
     * Passes token plus one, so an instance built with token 2 schedules with 3; the task result
     * is always null.
     */
    override fun execute(): Any? {
        (targetKey as UploadCoordinator).workScheduler.schedule(
            (isActive as TransportTarget),
            token + 1,
            false
        )
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onConsumeResponse(
        billingResult: BillingResult,
        purchaseToken: String
    ) {
        val consumptionResult = targetKey as HashMap<Int, Boolean>
        val callback = isActive as NativeEvent
        Log.d(
            "BillingManager",
            "queryPurchases: consumeProductPurchase: consumed: Code: ${billingResult.responseCode} -- ${billingResult.debugMessage}"
        )
        // Each response marks its own token done, and the callback fires only on the call that
        // leaves no false value. For example, with {1:false, 2:false}, token 1 gives no callback,
        // and token 2 then reports its own response code.
        consumptionResult[token] = true
        val x = consumptionResult.values.all { it }

        if (x) {
            callback.invoke(ResponseMapper.fromResponseCode(billingResult.responseCode))
        }
    }
}
