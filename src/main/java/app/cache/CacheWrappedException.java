/*
 * CacheException that only wraps another throwable as its cause.
 */
package app.cache;

public final class CacheWrappedException extends CacheException {
    public CacheWrappedException(Throwable th) {
        super(th);
    }
}
