// Renamed name of kotlin.coroutines.Continuation, as seen by the Java coroutine bodies (continuations.SuspendLambda).
package coroutines;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
