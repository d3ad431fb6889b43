// Renamed names of androidx.fragment internals read by the app's merged classes (special-effects operations and
// effects, the transition implementation, a menu-provider entry): shapes of the real ones, handing on where the
// real class is reachable (w0_2 = FragmentTransitionImpl, r0_2.a = FragmentTransition.PLATFORM_IMPL).
package androidx.fragment.app

typealias w0_2 = FragmentTransitionImpl

/** A special-effects operation on a fragment. */
class C0_2(@JvmField val c: Fragment)

/** A special effect of an operation; completing it tells the operation's controller. */
class d_2(@JvmField val c: Operation) {
    class Operation(@JvmField val a_5: Controller)

    fun interface Controller {
        /** Marks the effect completed. */
        fun c(effect: d_2)
    }
}

/** A transition effect; o tells whether it belongs to the entering (popped) side. */
class p_2(@JvmField val o: Boolean)

/** A menu provider entry of a menu host. */
class Y_2(@JvmField val a: MenuTarget) {
    fun interface MenuTarget {
        /** Prepares the menu. */
        fun t(menu: Any?)
    }
}
