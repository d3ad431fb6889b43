// Renamed name of kotlinx.coroutines.CoroutineScope, as seen by the Java coroutine bodies.
package scope;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
