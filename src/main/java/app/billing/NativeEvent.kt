/*
 * Packs many small callbacks into one function object, where the kind fixed at construction picks
 * the branch that runs on each invoke. Kind 0 logs a consume success or failure from a Boolean,
 * and kind 1 registers two definitions on a module. Most other kinds forward to a single
 * AdCallback method, a few only cast the argument, and kinds 19 to 21 return a computed value.
 * Every branch casts arg without checking, so an argument of the wrong type for the kind throws.
 */
package app.billing

import android.content.Context
import app.ads.AdCallback
import app.analytics.AnalyticsLogger
import app.billing2.KoinDefinition
import app.events.BillingError
import app.collection.db.CollectionDao
import com.milerio.animal.aimix.data.local.DB
import com.renlarix.sdk.AdController
import com.renlarix.sdk.network.model.AdmMediaType

class NativeEvent(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 is the onConsumed callback built in acknowledgePurchases; a null or
                // non-Boolean arg makes this cast throw.
                if (arg as Boolean) {
                    AnalyticsLogger.log(BillingError.PURCHASE_CONSUME)
                } else {
                    AnalyticsLogger.log(BillingError.PURCHASE_FAILURE)
                }
                return Unit
            }
            1 -> {
                // Registers DB and CollectionDao as singletons of the module
                val module = arg as pb.a_2
                // DB uses definition kind 3 and CollectionDao uses kind 4, and both factories are
                // built on the same root scope.
                val dbDefinition = KoinDefinition(3)
                val rootScope = sb.a_2.e
                val dbFactory = nb.b_2(kb.a_2(rootScope, DB::class, dbDefinition))
                module.a(dbFactory)
                // The flag is read once, after the first factory is added, and reused for the
                // second, so either both factories go into module.c or neither does.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.c.add(dbFactory)
                }
                val daoDefinition = KoinDefinition(4)
                val daoFactory = nb.b_2(kb.a_2(rootScope, CollectionDao::class, daoDefinition))
                module.a(daoFactory)
                if (createdAtStart) {
                    module.c.add(daoFactory)
                }
                return Unit
            }
            2 -> {
                (arg as AdCallback).onNextAction()
                return Unit
            }
            3 -> {
                (arg as AdCallback).onAdClosed()
                return Unit
            }
            4 -> {
                (arg as AdCallback).onAdClosed()
                return Unit
            }
            5 -> {
                (arg as AdCallback).onAdFailed()
                return Unit
            }
            6 -> {
                (arg as AdCallback).onNextAction()
                return Unit
            }
            7 -> {
                (arg as AdCallback).onAdLoaded()
                return Unit
            }
            8 -> {
                (arg as AdCallback).onAdClosed()
                return Unit
            }
            9 -> {
                // The placement's full-screen ad was closed (AdEventTask kind 1): its listener goes on.
                (arg as AdCallback).onAdDismissedAfter()
                return Unit
            }
            10 -> {
                // Kinds 10, 15 and 18 only cast the argument, so their only effect is to throw
                // when arg has another type.
                arg as AdCallback
                return Unit
            }
            11 -> {
                (arg as AdCallback).onAdClicked()
                return Unit
            }
            12 -> {
                (arg as AdCallback).onAdLoaded()
                return Unit
            }
            13 -> {
                (arg as AdCallback).onNextAction()
                return Unit
            }
            14 -> {
                (arg as AdCallback).onAdClosed()
                return Unit
            }
            15 -> {
                arg as e.o_2
                return Unit
            }
            16 -> {
                (arg as AdCallback).onAdClosed()
                return Unit
            }
            17 -> {
                (arg as AdCallback).onNextAction()
                return Unit
            }
            18 -> {
                arg as Context
                return Unit
            }
            // Kinds 19 and 20 return AdController's result for the media type, and kind 21 returns
            // ub.a_2.a's result for the class; all other kinds return Unit or null.
            19 -> return AdController.d(arg as AdmMediaType)
            20 -> return AdController.b(arg as AdmMediaType)
            21 -> return ub.a_2.a(arg as kotlin.reflect.KClass<*>)
            else -> {
                // Any kind not matched above, including negative ones, ends here: it returns the
                // element if it is an sa.w_2, and null otherwise.
                val element = arg as X9.i_2
                return if (element is sa.w_2) element else null
            }
        }
    }
}
