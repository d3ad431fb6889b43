// Renamed names of WorkManager 2.8.1 internals (androidx.work.impl): n_2 WorkContinuationImpl, q_2
// WorkManagerImpl, h_2 Schedulers, i_2 StartStopToken, and the WorkDatabase / WorkSpecDao pieces their
// callers use: hand on to the real classes.
package i2

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl

typealias i_2 = androidx.work.impl.StartStopToken

/** WorkContinuationImpl: e its work ids, a its WorkManagerImpl. */
class n_2(@JvmField val real: WorkContinuationImpl) {
    val e: List<String>
        get() = real.ids

    val a: q_2
        get() = q_2(real.workManagerImpl)

    override fun toString(): String = real.toString()

    companion object {
        /** WorkContinuationImpl.prerequisitesFor: the ids of the work the continuation waits on. */
        @JvmStatic
        fun q(continuation: n_2): Set<String> = WorkContinuationImpl.prerequisitesFor(continuation.real)
    }
}

/** WorkManagerImpl: a its context, b its configuration, c its database, e its schedulers. */
class q_2(@JvmField val real: WorkManagerImpl) {
    val a: Context
        get() = real.applicationContext

    val b: Configuration
        get() = real.configuration

    val c: WorkDb
        get() = WorkDb(real.workDatabase)

    val e: List<Scheduler>
        get() = real.schedulers
}

/** Schedulers. */
object h_2 {
    @JvmStatic
    fun b(configuration: Configuration, database: WorkDb, schedulers: List<Scheduler>) =
        Schedulers.schedule(configuration, database.real, schedulers)
}

/** WorkDatabase: b assert not in a suspending transaction, c begin, p mark successful, j end, w its WorkSpecDao. */
class WorkDb(@JvmField val real: WorkDatabase) {
    @Suppress("DEPRECATION")
    fun b() = real.assertNotSuspendingTransaction()

    @Suppress("DEPRECATION")
    fun c() = real.beginTransaction()

    @Suppress("DEPRECATION")
    fun p() = real.setTransactionSuccessful()

    @Suppress("DEPRECATION")
    fun j() = real.endTransaction()

    fun w(): WorkSpecDaoRef = WorkSpecDaoRef(this)
}

/** WorkSpecDao_Impl: a_5 its database, m the statement that resets the scheduled state. */
class WorkSpecDaoRef(@JvmField val a_5: WorkDb) {
    @JvmField
    val m = ResetScheduledStatement(a_5)
}

/** The shared "reset scheduled state" statement: a acquires it, d releases it. */
class ResetScheduledStatement(private val database: WorkDb) {
    fun a(): Statement = Statement(database)

    /**
     * Does nothing here: each a() builds a new statement, whereas Room's SharedSQLiteStatement
     * takes its one statement back for reuse.
     */
    fun d(statement: Statement) {}

    /** m runs it: the work marked scheduled goes back to unscheduled; the count of rows changed. */
    class Statement(private val database: WorkDb) {
        fun m(): Int = database.real.workSpecDao().resetScheduledState()
    }
}
