// Renamed name of kotlin.coroutines.Continuation, as seen by the Java coroutine bodies (lambdas.SuspendTask).
package continuation;

public interface ContinuationHandle extends kotlin.coroutines.Continuation<Object> {
}
