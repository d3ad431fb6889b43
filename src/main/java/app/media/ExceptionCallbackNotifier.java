/*
 * Coroutine body that hands a stored exception to a DownloadClickHandler. create copies the
 * callback and error into a fresh instance bound to the given continuation, and invoke builds one
 * and runs it at once with Unit. Each run calls the callback once with the same error.
 */
package app.media;

import app.evolution.DownloadClickHandler;

import kotlin.Unit;

import results.ResultUtils;

import scope.CoroutineScope;

import continuations.SuspendLambda;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import functions.Function2;

public final class ExceptionCallbackNotifier extends SuspendLambda implements Function2 {
    public final DownloadClickHandler callback;
    public final Exception error;

    public ExceptionCallbackNotifier(DownloadClickHandler downloadClickHandler, Exception exc,Continuation continuation) {
        super(2, continuation);
        this.callback = downloadClickHandler;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExceptionCallbackNotifier(this.callback, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never uses it.
        return ((ExceptionCallbackNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through checkFailure before the callback is reached.
        ResultUtils.checkFailure(obj);
        this.callback.invoke(this.error);
        return Unit.INSTANCE;
    }
}
