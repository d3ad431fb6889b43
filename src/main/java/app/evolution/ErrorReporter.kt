/*
 * With functionType 0, passes p1 as a String message to j_2.q using the PlayerController's
 * activity, and skips this when that activity is null; otherwise casts p1 to Throwable and resumes
 * target, cast to sa.k<Unit>, with a successful Unit.
 */
package app.evolution

import com.facebook.appevents.j_2

class ErrorReporter(
    private val target: Any,
    private val functionType: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (functionType) {
            0 -> {
                val message = p1 as String
                val activity = (target as PlayerController).activity
                if (activity != null) {
                    j_2.q(activity, message)
                }
            }
            else -> {
                val e = p1 as Throwable
                (target as sa.k<Unit>)
                    .resumeWith(kotlin.Result.success(Unit))
            }
        }
    }
}
