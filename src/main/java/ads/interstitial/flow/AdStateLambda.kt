/*
 * Runs the action chosen by tag: 0 builds an ActivityAdRouter on the host activity, which must not
 * be null; 1 calls i, 2 calls o, and any other tag calls h on each listener.
 */
package ads.interstitial.flow

internal class AdStateLambda(private val owner: ActivityAdHost, private val tag: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (tag) {
        0 -> router.ActivityAdRouter(owner.activity!!)
        1 -> owner.forEachListener { it.i() }
        2 -> owner.forEachListener { it.o() }
        else -> owner.forEachListener { it.h() }
    }
}
