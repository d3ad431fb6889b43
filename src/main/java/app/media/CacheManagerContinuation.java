/*
 * Carries the state of a suspended MediaCacheManager.loadMedia call: result holds the value it
 * resumes with, label its resume point, and invokeSuspend re-enters loadMedia with this object so
 * the call picks up from there.
 */
package app.media;

import com.milerio.animal.aimix.utils.MediaCacheManager;

import continuations.ContinuationImpl;

public final class CacheManagerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediaCacheManager cacheManager;

    public CacheManagerContinuation(MediaCacheManager mediaCacheManager, ContinuationImpl continuation) {
        super(continuation);
        this.cacheManager = mediaCacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.cacheManager.loadMedia(null, this);
    }
}
