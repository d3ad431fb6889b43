/*
 * A form error is not looked at, so any dismissal counts as done. holder.target must be an
 * AdController2 whose target is the AtomicBoolean, and holder.extra must be SplashParams, or the
 * casts throw.
 */
package app.ads3

import app.ads.SplashParams
import app.ads.callback.AdCallbackAdapter
import app.ads2.AdController2
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Once the consent form is done (or not needed), the splash task goes on; the holder's flag makes
 * it run at most once, as on the failure path of ConsentFormCallbacks.
 */
internal class ConsentFormListener(private val holder: AdCallbackAdapter) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        val callbackInvoked = (holder.target as AdController2).target as AtomicBoolean
        // The first caller sees false and runs the task; every later one sees true and returns.
        if (callbackInvoked.getAndSet(true)) return
        (holder.extra as SplashParams).task.invoke()
    }
}
