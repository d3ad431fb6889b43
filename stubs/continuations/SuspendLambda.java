// Renamed name of Kotlin's coroutine-body base class (kotlin.coroutines.jvm.internal.SuspendLambda): extends the real one,
// so a subclass runs as a coroutine body when launched (kotlinx.coroutines calls create(receiver, completion)).
package continuations;

import coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    /** The body's own copy for a new run, under the renamed continuation type. */
    @SuppressWarnings("rawtypes")
    public abstract Continuation create(Object value, Continuation completion);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // A completion of another type is wrapped, and the wrapper is no CoroutineStackFrame, so
        // kotlinx.coroutines' stack walks stop there; Kotlin's create takes it as is.
        Continuation renamed = completion instanceof Continuation
                ? (Continuation) completion : new ContinuationAdapter(completion);
        return (kotlin.coroutines.Continuation) create(value, renamed);
    }

    /** A real completion seen under the renamed continuation type. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static final class ContinuationAdapter implements Continuation {
        private final kotlin.coroutines.Continuation delegate;

        ContinuationAdapter(kotlin.coroutines.Continuation delegate) {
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
