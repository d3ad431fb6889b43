/*
 * Builds one of several values from two untyped arguments, chosen by the arity code given at
 * construction. Most branches cast the first argument to a Koin Scope and resolve dependencies
 * from it. The database chain runs through codes 3, 4, 1 and 2: code 3 builds the Room DB, code 4
 * takes its collection DAO, code 1 wraps that DAO in the repository CollectionDao, and code 2
 * builds CollectionViewModel from the application and that repository. The other codes do small
 * casts, an increment and folds over coroutine contexts.
 */
package app.billing2

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.collection.db.CollectionDao as CollectionEntityDao
import app.home.CollectionViewModel
import app.repository.CollectionDao
import com.milerio.animal.aimix.data.local.DB
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

class KoinDefinition(val arity: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (arity) {
            0 -> {
                p1 as Boolean
                p2 as String
                Unit
            }
            // DEFINE DATA BASE DEPENDENCIES
            1 -> (p1 as Scope).get<CollectionEntityDao>(CollectionEntityDao::class, null, null).let { entity -> CollectionDao(entity) }
            // DEFINE VIEW MODELS DEPENDENCIES -> CollectionViewModel CONTAINS ANDROID COMPONENTS
            2 -> { val scope = p1 as Scope
                val application = scope.androidApplication()
                val repository = scope.get<CollectionDao>(CollectionDao::class, null, null)
                CollectionViewModel(application, repository)
            }
            // DEFINE DATA BASE DEPENDENCIES
            3 -> (p1 as Scope).let { scope ->
                val appContext = scope.get<Context>(Context::class, null, null)

                // Because of fallbackToDestructiveMigration, a schema version change with no
                // matching migration recreates the database, which drops stored collections
                // instead of failing to open.
                Room.databaseBuilder(appContext, DB::class.java, "Acme_DB")
                    .fallbackToDestructiveMigration()
                    .build()
            }
             // DEFINE DATA BASE DEPENDENCIES -> DB
            4 -> (p1 as Scope).get<DB>(DB::class, null, null).let { entity -> entity.collectionDao() }
            5 -> p1 as Boolean
            // Codes 6 and 7 fold one element into a coroutine context, and plus replaces any
            // element that has the same key.
            6 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            7 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            8 -> p1
            9 -> va.c_2(p1, p2)
            10 -> (p1 as Int) + 1
            // Counts thread context elements; a zero count keeps the element itself
            11 -> if (p2 is ThreadContextElement<*>) {
                // A non-Int accumulator counts as 1. For example, p1 = 2 gives 3, and p1 = null
                // gives 2.
                val count = p1 as? Int ?: 1
                if (count == 0) p2 else count + 1
            } else {
                p1
            }
            // Prefers the first argument when it is set; otherwise takes the second, or null when
            // p2 is not a ThreadContextElement.
            12 -> (p1 as ThreadContextElement<*>?) ?: (p2 as? ThreadContextElement<*>)
            else -> p1 as ya.x_2
        }
    }
}
