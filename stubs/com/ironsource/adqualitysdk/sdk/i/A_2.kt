// Renamed WorkManager WorkInfo.State helpers and Kotlin Intrinsics, placed under an IronSource package.
package com.ironsource.adqualitysdk.sdk.i

object A_2 {
    private val names = arrayOf("ENQUEUED", "RUNNING", "SUCCEEDED", "FAILED", "BLOCKED", "CANCELLED")

    /** State name for the R8 int code (1..6). */
    @JvmStatic fun y(state: Int) = names.getOrElse(state - 1) { "null" }

    /** isFinished: SUCCEEDED, FAILED or CANCELLED. */
    @JvmStatic fun a(state: Int) = state == 3 || state == 4 || state == 6

    @JvmStatic fun l(value: Any?, name: String) { if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name") }
}
