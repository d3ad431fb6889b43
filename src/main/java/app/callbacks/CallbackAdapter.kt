/*
 * Adapts several unrelated callback interfaces onto one object that holds an untyped `target` and
 * an integer `kind`. Each callback casts `target` to the type it needs and forwards the call, so
 * the caller must pair the right target with the right callback and kind. A mismatched pairing
 * fails at call time with a ClassCastException. `kind` picks the branch only in `onComplete` and
 * `a(t, msg)`; the other callbacks ignore it. `then` differs from the rest: it turns a task's
 * Bundle result into a registration id string or throws an IOException.
 */
package app.callbacks

import ads.AdEventDispatcher
import ads.AdUnit
import android.app.Activity
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import buffers.PayloadBuffer
import com.adcolony.sdk.K0_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.facebook.appevents.n_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.my.target.l
import com.my.target.m_2
import com.my.target.n7_2
import com.my.target.nativeads.NativeAd
import com.my.target.nativeads.NativeAppwallAd
import com.my.target.nativeads.NativeBannerAd
import com.my.target.nativeads.views.PromoCardRecyclerView
import com.my.target.t_2
import com.my.target.u7_2
import com.my.target.w0_2
import com.my.target.x7_2
import events.EventListener
import intents.IntentHandler
import intents.TaskSource
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import sessions.SessionEntry
import sessions.SessionKeys
import sessions.SessionMatcher
import settings.SessionConfig

/**
 * Neither `target` nor `kind` is checked at construction, so a bad pairing only shows up when a
 * callback fires.
 */
class CallbackAdapter(val target:Any, val kind:Int): l.b_2, u7_2.b_2, w0_2.a_2, SessionMatcher, EventListener, Continuation<Any?, Any?>, OnCompleteListener<Any?>,MaxAdRevenueListener {

    override fun a() {
        (target as PromoCardRecyclerView).a()
    }

    override fun consume(time: Long, buffer: PayloadBuffer?) {
        AdEventDispatcher.dispatch(time,buffer,(target as K0_2).c as Array<AdUnit>)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        n_2.G("REWARDED", ad,target as Activity)
    }

    /**
     * The task itself is ignored; only `kind` decides what gets completed.
     */
    override fun onComplete(task: Task<Any?>) {
        when(kind){
            // `trySetResult` returns false when the source is already complete instead of
            // throwing, so repeated completions are harmless.
            9->{
                (target as TaskSource<Unit>).completionSource.trySetResult(null)
            }
            // Any other `kind` cancels the future with `cancel(false)`, so a run already in
            // progress is not interrupted.
            8->{
                IntentHandler.complete((target as Intent))
            }else->{
            (target as ScheduledFuture<*>).cancel(false)
        }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // `getResult(IOException::class.java)` rethrows a task failure of that type directly, so
        // callers see the original IOException.
        val bundle: BaseBundle? = task.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        } else {
            // Keys are checked in order: `registration_id` first, then `unregistered`; either
            // becomes the returned string.
            var registrationId = bundle.getString("registration_id")
            if (registrationId == null) {
                registrationId = bundle.getString("unregistered")
                if (registrationId == null) {
                    // Only when both ids are missing does `error` matter: "RST" becomes
                    // INSTANCE_ID_RESET, any other value such as "X" is thrown as
                    // IOException("X"), and a missing error is logged and reported as
                    // SERVICE_NOT_AVAILABLE.
                    val error = bundle.getString("error")
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    } else if (error != null) {
                        throw IOException(error)
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
            }
            return registrationId
        }
    }

    override fun a(t: t_2, msg: m_2) {
        // Kind 1 targets an appwall ad, 0 a native ad, and every other value goes to the static
        // banner handler.
        when(kind){
            1->{
                (target as NativeAppwallAd).a(t as x7_2, msg)
            }
            0->{
                (target as NativeAd).a(t as n7_2, msg)
            }
            else->{
                NativeBannerAd.a(target as NativeBannerAd,t as n7_2,msg)
            }
        }
    }

    /**
     * Returns 1 only when the entry's key equals the config's name or its `SessionKeys.keyFor`
     * key, and the entry is also applicable to the config; otherwise it returns 0.
     */
    override fun match(sessionEntry: Any?): Int {
        sessionEntry as SessionEntry
        var matches = false
        target as SessionConfig
        val name = target.name
        val entryName = sessionEntry.key
        if(entryName.equals(name)||entryName.equals(SessionKeys.keyFor(target))) {
            matches =true
        }
        if(!matches){
            return 0
        }
        if(sessionEntry.isApplicable(target,false)) return 1
        return 0
    }
}
