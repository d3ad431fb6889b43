// Renamed name of androidx.fragment.app.FragmentTransition: a is its platform transition implementation.
package androidx.fragment.app;

public final class r0_2 {
    private r0_2() {}

    public static final FragmentTransitionImpl a = FragmentTransition.PLATFORM_IMPL;
}
