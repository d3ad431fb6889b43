// Renamed name of Kotlin's coroutine-body base class (kotlin.coroutines.jvm.internal.SuspendLambda): extends the real one,
// so a subclass runs as a coroutine body when launched (kotlinx.coroutines calls create(receiver, completion)).
package lambdas;

import continuation.ContinuationHandle;

public abstract class SuspendTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements ContinuationHandle {

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected SuspendTask(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    /** The body's own copy for a new run, under the renamed continuation type. */
    @SuppressWarnings("rawtypes")
    public abstract ContinuationHandle create(Object value, ContinuationHandle completion);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        ContinuationHandle renamed = completion instanceof ContinuationHandle
                ? (ContinuationHandle) completion : new HandleAdapter(completion);
        return (kotlin.coroutines.Continuation) create(value, renamed);
    }

    /** A real completion seen under the renamed continuation type. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static final class HandleAdapter implements ContinuationHandle {
        private final kotlin.coroutines.Continuation delegate;

        HandleAdapter(kotlin.coroutines.Continuation delegate) {
            this.delegate = delegate;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
