// Stand-ins for myTracker SDK internals (not served, obfuscated names): the steps the app's merged classes call; the stand-in tracks nothing, so they do nothing.
package com.my.tracker.obfuscated

import android.content.Context
import com.google.android.gms.tasks.Task
import errors.ErrorReport

/** Orders error reports by their timestamp (merged comparator; the callers use kind 10). */
class H_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        compareValues((first as ErrorReport).timestamp, (second as ErrorReport).timestamp)
}

/** Callback with two values. */
interface q_2 { fun a(first: Any?, second: Any?) }

class b3_2
class f0_2
class r2_2
class x1_2
class z2_2

class m2_2 { fun b(entry: r2_2?, details: b3_2?) {} }

class j0_2 {
    class c_2
    class b_2 { companion object { @JvmStatic fun b(owner: c_2?, task: Task<*>?) {} } }
}

class n0_2 {
    class b_2
    companion object { fun h(ids: ArrayList<String>?, text: String?, listener: b_2?, context: Context?) {} }
}

class x0_2 { companion object { fun b(context: Context?, first: z2_2?, second: f0_2?, third: x1_2?) {} } }
