// Renamed name of kotlinx.coroutines.CoroutineScope, as seen by the Java coroutine bodies.
package coroutines;

public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
