package app.extensions

import com.android.billingclient.api.BillingClient

/** True for Play Billing's OK response code. */
fun Int.isResponseOk(): Boolean = this == BillingClient.BillingResponseCode.OK
