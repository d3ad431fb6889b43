// Renamed name of kotlin.coroutines.intrinsics.CoroutineSingletons (the suspension markers).
package intrinsics;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
