/*
 * Writes billing events to the debug log under one tag; @JvmOverloads lets Java call either method
 * with the event alone.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import app.events.BillingError

/**
 * The billing layer's event log: each event, with its extras if any, is written to the log.
 */
object AnalyticsLogger {
    @JvmStatic
    @JvmOverloads
    fun log(event: BillingError, extras: Bundle? = null) {
        // Example: with no extras only the name is logged; with extras, the name, a space and the
        // Bundle's text.
        Log.d("BillingEvents", if (extras == null) event.name else "${event.name} $extras")
    }

    /** The form BillingManager and PurchaseProcessor call. */
    @JvmStatic
    @JvmOverloads
    fun sendLog(event: BillingError, extras: Bundle? = null) = log(event, extras)
}
