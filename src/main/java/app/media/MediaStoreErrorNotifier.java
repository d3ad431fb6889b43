/*
 * Coroutine body that reports a failed MediaStore entry to a DownloadClickHandler by passing it a
 * new Exception with a fixed message. create binds a fresh instance, holding the same callback, to
 * the given continuation; invoke builds one and runs it straight away with Unit.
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

public final class MediaStoreErrorNotifier extends SuspendLambda implements Function2 {
    public final DownloadClickHandler callback;

    public MediaStoreErrorNotifier(DownloadClickHandler downloadClickHandler, Continuation continuation) {
        super(2, continuation);
        this.callback = downloadClickHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaStoreErrorNotifier(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MediaStoreErrorNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // checkFailure sees the incoming result before the callback runs.
        ResultUtils.checkFailure(obj);
        // A new Exception is built on each run, so each callback call gets its own instance.
        this.callback.invoke(new Exception("Failed to create MediaStore entry"));
        return Unit.INSTANCE;
    }
}
