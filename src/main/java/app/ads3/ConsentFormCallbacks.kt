/*
 * Handles the result of a consent information update. On success it shows the consent form when
 * one is required, passing the outcome to a listener built from the same holder. On failure it
 * records consent as granted with each mediation SDK, then finishes the splash step at most once,
 * reading its activity and task from the holder's extra.
 */
package app.ads3

import android.app.Activity
import app.ads.SplashParams
import app.ads.callback.AdCallbackAdapter
import app.ads2.AdController2
import app.common.Presenter
import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.appevents.j_2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.mediationsdk.IronSource
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import java.util.concurrent.atomic.AtomicBoolean

internal class ConsentFormCallbacks(
    private val activity: Activity,
    private val holder: AdCallbackAdapter
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * The consent manager argument is accepted but not stored; only the activity and holder are
     * kept.
     */
    constructor(
        consentManager: ConsentManager,
        activity: Activity,
        holder: AdCallbackAdapter
    ) : this(activity, holder)

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentFormListener(holder)
        )
    }

    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        // Consent gathering failed.
        AppLovinPrivacySettings.setHasUserConsent(true, activity)

        val preferences = MetaData(activity)
        preferences["gdpr.consent"] = true
        preferences.commit()

        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(activity, 1)

        IronSource.setConsent(true)
        // holder.target must be an AdController2 whose target is an AtomicBoolean, or the cast
        // throws; getAndSet makes the rest run at most once.
        val callbackInvoked =
            (holder.target as AdController2).target as AtomicBoolean
        if (callbackInvoked.getAndSet(true)) return

        (holder.extra as SplashParams).let {
            if (Presenter.remoteConfigInstance == null) {
                // Creates the shared presenter on first use so the A/B test value below can be
                // read from it.
                Presenter.remoteConfigInstance = Presenter(8)
            }
            val presenter = Presenter.remoteConfigInstance
            val abTest =
                if (presenter != null) presenter.getString("event_active_abtest") else "global"
            j_2.q(it.activity, abTest)
            // The splash task runs last, after the A/B test value has been passed on with the
            // splash activity.
            it.task.invoke()
        }
    }
}
