/*
 * Extends BillingManager with a settable DelegateHolder callback and keeps the constructor's
 * context as appContext.
 */
package app.billing2

import android.content.Context
import app.billing.BillingManager
import app.bridge2.DelegateHolder

class BillingSession(context: Context) : BillingManager(context) {
    var backCallback: DelegateHolder? = null
    val appContext: Context = context
}
