// Renamed name of Kotlin's suspend-function continuation base (kotlin.coroutines.jvm.internal.ContinuationImpl): extends the real one.
package continuations;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
