/*
 * Coroutine body that delivers a stored int to a ResultCallback. create copies the callback and
 * value into a fresh instance bound to the given continuation, and invoke builds one and runs it
 * straight away with Unit, so each run calls the callback once.
 */
package app.media;

import kotlin.Unit;

import results.ResultUtils;

import scope.CoroutineScope;

import continuations.SuspendLambda;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import functions.Function2;

import functions.ResultCallback;

public final class IntegerCallbackNotifier extends SuspendLambda implements Function2 {
    public final ResultCallback callback;
    public final int value;

    public IntegerCallbackNotifier(ResultCallback callback, int value, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IntegerCallbackNotifier(callback, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IntegerCallbackNotifier) create((CoroutineScope) obj, (Continuation) obj2)).
            invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // checkFailure sees the incoming result before the callback runs.
        ResultUtils.checkFailure(obj);
        // The int is boxed to Integer for the untyped callback.
        Integer valueOf = value;
        callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
