// Renamed name of kotlin.ResultKt.throwOnFailure: hands on to the real one.
package results;

public final class ResultChecks {
    private ResultChecks() {}

    /** Rethrows the failure a coroutine body was resumed with. */
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
