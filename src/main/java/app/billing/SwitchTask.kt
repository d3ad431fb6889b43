/*
 * Runs one of four unrelated setup actions chosen by kind, reading first and second as the types
 * that action expects. Kind 0 builds a billing client wired to the manager's purchase listener,
 * and kind 1 unregisters a broadcast receiver from the splash activity. Kind 2 fills a factory's
 * single instance on first use, and any other kind may start startup work on a new single-thread
 * executor. Only kind 0 returns something other than Unit.
 */
package app.billing

import android.content.Context
import app.config.StartupConfig
import app.startup.StartupRunnable
import com.milerio.animal.aimix.App
import com.milerio.animal.aimix.ui.activities.SplashActivity
import com.android.billingclient.api.BillingClient
import java.util.concurrent.Executors

class SwitchTask(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val context = first as Context
                val billingManager = second as BillingManager
                // The Billing Library's build() rejects a client that does not have pending
                // purchases enabled, so that call has to come before build.
                return BillingClient.newBuilder(context)
                    .setListener(billingManager.purchaseListener)
                    .enablePendingPurchases()
                    .build()
            }
            1 -> {
                (first as SplashActivity).unregisterReceiver(second as com.facebook.internal.d_2)
                return Unit
            }
            2 -> {
                // Creates the single instance on first access and logs why creation failed
                val factory = first as nb.b_2
                var instance = factory.b
                // The instance is created only while factory.b is null; once it is stored, later
                // calls return straight away.
                if (instance == null) {
                    val context = second as B0.g_2
                    if (instance == null) {
                        val definition = factory.a
                        val logger = context.b as n5.b_2
                        logger.j("| (+) '$definition'")
                        try {
                            // A null parameter holder is replaced with a fresh qb.a_2 before the
                            // definition's creator is called.
                            val parameters = context.f as qb.a_2?
                            instance = definition.c.invoke(context.c as tb.a_2, parameters ?: qb.a_2())
                        } catch (e: Exception) {
                            // Stack frames are kept only up to the first one whose class name
                            // starts with sun.reflect, which shortens the logged trace.
                            val stackTrace = e.stackTrace.takeWhile { !it.className.startsWith("sun.reflect") }
                            val details = StringBuilder().append(e).append("\n\t")
                                .append(stackTrace.joinToString("\n\t")).toString()
                            logger.l(ob.a_2.ERROR, "* Instance creation error : could not create instance for '$definition': $details")
                            // The failure is logged at ERROR and rethrown with the original
                            // exception as its cause, so factory.b stays null and a later call
                            // tries again.
                            throw C0.o_2("Could not create instance for '$definition'", e)
                        }
                    } else if (instance == null) {
                        throw IllegalStateException("Single instance created couldn't return value")
                    }
                    factory.b = instance
                }
                return Unit
            }
            else -> {
                val config = first as StartupConfig
                // Startup work runs only when options contains the Int 1; the new executor is
                // passed to the runnable together with config and app.
                if ((config.options as List<*>).contains(1)) {
                    val executor = Executors.newSingleThreadExecutor()
                    val app = second as App
                    executor.execute(StartupRunnable(0, config, app, executor))
                }
                return Unit
            }
        }
    }
}
