// Renamed name of kotlin.coroutines.intrinsics.CoroutineSingletons (the suspension markers).
package intrinsics;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
