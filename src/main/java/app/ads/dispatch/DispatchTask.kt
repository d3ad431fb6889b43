/*
 * Runs one of eight fixed behaviours, chosen by kind, on the index, target and payload given at
 * construction, so one Runnable class can be posted wherever a task is needed. Each branch casts
 * target and payload to the types that behaviour expects, so a mismatched kind throws
 * ClassCastException when run. Two branches fan an event out to a copy-on-write set of listener
 * holders, two deliver activity results through a HostResultRegistry, and the rest pass their
 * arguments on in a single call.
 */
package app.ads.dispatch

import activityhost.HostResultRegistry
import activityresult.CallbackEntry
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.browser.customtabs.EngagementSignalsCallback
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.y1_2
import com.inmobi.media.ya_2
import medialisteners.MediaEvent
import medialisteners.MediaListenerHolder
import playerlisteners.PlayerEvent
import playerlisteners.PlayerListenerHolder
import syncresult.ImmediateResult
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class DispatchTask(
    val index: Int,
    val target: Any?,
    val payload: Any?,
    val kind: Int
) : Runnable {

    /**
     * Maps bindingManager to target, listener to payload and i to index, and fixes kind at 6.
     */
    constructor(bindingManager: y1_2?, listener: ya_2?, i: Int) : this(i, bindingManager, listener, 6)

    override fun run() {
        when (kind) {
            0 -> {
                val binder = target as ResultForwarder
                val recalculateAppId = payload as Serializable?
                binder.receiver.deliver(index, recalculateAppId)
             }
            1 -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // while listeners run do not affect this pass. Released holders are skipped, and
                // an index of -1 delivers the event without recording a flag.
                val listeners = target as CopyOnWriteArraySet<PlayerListenerHolder>
                for (listenerHolder in listeners) {
                    if (!listenerHolder.released) {
                        if (index != -1) {
                            listenerHolder.flags.add(index)
                        }
                        listenerHolder.eventInvoked = true
                        (payload as PlayerEvent).invoke(listenerHolder.listener)
                    }
                }
             }
            2 -> (target as EngagementSignalsCallback).onGreatestScrollPercentageIncreased(index, payload as Bundle)
            3 -> MaxAdPlacer.b(target as MaxAdPlacer, index, payload as Collection<*>?)
            4 -> {
                val keyRegistry = target as HostResultRegistry
                val requestCode = index
                val result = (payload as ImmediateResult).value
                // A request code with no registered key drops the result. Otherwise the result
                // goes straight to the callback, or is parked in parsedResults when no callback is
                // registered yet.
                val requestKey = keyRegistry.requestCodeToKey[requestCode] as String?
                if (requestKey != null) {
                    val callbackAndContract = keyRegistry.keyToCallback[requestKey] as CallbackEntry?
                    val callback = callbackAndContract?.callback
                    if (callback != null) {
                        // Delivery happens only if the key was still in launchedKeys, and removing
                        // it there means one launch delivers at most once.
                        if (keyRegistry.launchedKeys.remove(requestKey)) {
                            callback.onActivityResult(result)
                        }
                    } else {
                        keyRegistry.pendingResults.remove(requestKey)
                        keyRegistry.parsedResults[requestKey] = result
                    }
                }
             }
            5 -> {
                val registry = target as HostResultRegistry
                // Dispatches result code 0, which equals Activity.RESULT_CANCELED, with an intent
                // whose action marks an intent-sender request and whose extra carries the payload
                // exception, which may be null.
                registry.dispatchResult(
                    index,
                    0,
                    Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            payload as IntentSender.SendIntentException?
                        )
                )
                  }
            6 -> y1_2.a(target as y1_2?, payload as ya_2?, index)
            else -> {
                val listeners = target as CopyOnWriteArraySet<MediaListenerHolder>
                for (listenerHolder in listeners) {
                    if (!listenerHolder.released) {
                        if (index != -1) {
                            listenerHolder.flags.add(index)
                        }
                        listenerHolder.eventInvoked = true
                        (payload as MediaEvent).invoke(listenerHolder.listener)
                    }
                }
                   }
        }
    }
}
