/*
 * Marks objects as crashed in a set backed by a WeakHashMap, so entries do not keep them alive.
 * markCrashed acts only while enabled is true, and isCrashed checks membership either way.
 */
package app.fensatix

import analysis.ExceptionAnalyzer

import com.facebook.G_2

import instrument.CrashReport

import java.util.Collections
import java.util.WeakHashMap

import reporting.ReportType

object SafeGuard {

    @JvmField
    var enabled = false

    @JvmField
    val crashedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    // Records the object as crashed and reports the throwable when enabled
    @JvmStatic
    fun markCrashed(obj: Any, throwable: Throwable) {
        if (!enabled) return
        crashedObjects.add(obj)
        // Analysis and the saved report run only when G_2.c() returns true; the object is marked
        // either way.
        if (G_2.c()) {
            ExceptionAnalyzer.analyze(throwable)
            CrashReport.build(throwable, ReportType.FensaTix).save()
        }
    }

    @JvmStatic
    fun isCrashed(obj: Any): Boolean {
        return crashedObjects.contains(obj)
    }
}
