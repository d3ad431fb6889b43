/*
 * One class serves four callback interfaces, and each one reads flag, first and second as
 * different types: a purchase-query reply, a renderer-group builder, a motion-event mapping and a
 * task continuation. The query reply collects purchases into the manager and logs a fetch result
 * for each product type. It then either chains the subscription query or launches the final
 * processing step. Every method casts first and second without checking, so a listener built for
 * one role throws if it is used for another.
 */
package app.billing

import F5.c0
import F6.N_2
import F6.q0_2
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import app.analytics.AnalyticsLogger
import app.events.BillingError
import app.extensions.isResponseOk
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.applovin.impl.tl
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurchaseQueryListener(val flag: Boolean, val first: Any?, val second: Any?) :
    PurchasesResponseListener, R5.i_2, s.a_2, Continuation<Any?, Any?> {

    override fun a(rendererIndex: Int, group: c0, supports: IntArray): q0_2 {
        val selector = first as R5.l
        // The predicate is built once and shared by every entry; parameters and flag are also the
        // same on every pass of the loop.
        val predicate = N0.e_2(selector, 1)
        val builder = N_2.j()
        // The loop runs over group.b entries and reads supports at each index, so supports must
        // hold at least that many values.
        for (index in 0 until group.b) {
            val support = supports[index]
            val parameters = second as R5.f_2
            val enabled = flag
            builder.a(R5.c_2(rendererIndex, group, index, parameters, support, enabled, predicate))
        }
        return builder.h()
    }

    override fun apply(value: Any?): Any? {
        val enabled = flag
        val item = value as tl
        return com.applovin.impl.sdk.ad.b_2.Q(first as com.applovin.impl.sdk.ad.b_2, second as MotionEvent, enabled, item)
    }

    override fun onQueryPurchasesResponse(result: BillingResult, list: MutableList<Purchase>) {
        val productType = first as String
        val billingManager = second as BillingManager
        Log.i("BillingManager", "BillingRepository: $productType -> Purchases: $list")
        if (result.responseCode.isResponseOk()) {
            // Purchases are appended rather than replaced, so the in-app and subscription replies
            // build up in the same list.
            billingManager.purchases.addAll(list)
            if (productType == "inapp") {
                AnalyticsLogger.log(BillingError.CONSOLE_PURCHASE_PRODUCTS_INAPP_FETCHING_SUCCESS)
            } else if (productType == "subs") {
                AnalyticsLogger.log(BillingError.CONSOLE_PURCHASE_PRODUCTS_SUB_FETCHING_SUCCESS)
            }
        } else if (productType == "inapp") {
            AnalyticsLogger.log(BillingError.CONSOLE_PURCHASE_PRODUCTS_INAPP_FETCHING_FAILED)
        } else if (productType == "subs") {
            AnalyticsLogger.log(BillingError.CONSOLE_PURCHASE_PRODUCTS_SUB_FETCHING_FAILED)
        }
        // In-app purchases are fetched first, then subscriptions when requested
        if (productType == "inapp" && flag) {
            billingManager.queryPurchases("subs", false)
        } else {
            CoroutineScope(sa.L_2.b.plus(billingManager.scope)).launch {
                onPurchasesFetched(billingManager)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // A new task is chained only on API level 26 or higher and only when the result is 402;
        // otherwise the original task is returned unchanged.
        return if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402) {
            y7.i_2.a(first as Context, second as Intent, flag).continueWith(L1.d_2(0), y1.a_2(5))
        } else {
            task
        }
    }
}
