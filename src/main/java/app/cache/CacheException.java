/*
 * IOException subtype for cache failures; CacheDataSink wraps index-writing IOExceptions in it.
 */
package app.cache;

import java.io.IOException;

public class CacheException extends IOException {
    public CacheException(String str) {
        super(str);
    }

    public CacheException(String str, Throwable th) {
        super(str, th);
    }

    public CacheException(Throwable th) {
        super(th);
    }
}
