/*
 * Writes cached media into fragment files for one of two cache kinds, chosen by the constructor
 * through cacheType. open (for a Cache) or openAlternate (for a mediacache.Cache) reserves room
 * under the cache's lock, names a new span file inside a random numbered subdirectory, and points
 * outputStream at it with bytesWritten reset to zero. close flushes and closes that stream, then
 * under the same lock turns the file into a CacheSpan, records it in the file and content indexes,
 * stores the index and wakes waiting threads. Each open must be followed by close before the next
 * open, since both share file and outputStream.
 */
package app.cache;

import util.Assertions;
import util.Trace;

import com.google.android.exoplayer2.upstream.DataSpec;

import common.Checks;
import common.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CacheDataSink {
    /**
     * Bytes in the current fragment file; open sets it to zero and close uses it as the span
     * length, deleting the file when it is still zero.
     */
    public long bytesWritten;
    /**
     * Added to the DataSpec position to give the fragment's start, and subtracted from the
     * DataSpec length to get what remains to write.
     */
    public long dataSpecOffset;
    /**
     * Upper bound on one fragment file's length, 5242880 bytes (5 × 1024 × 1024), set equal to
     * fileSizeLimit by both constructors.
     */
    public long fragmentSize;
    /**
     * Fragment file being written; null once close has taken it.
     */
    public File file;
    /**
     * Stream that receives the writes: the shared buffered wrapper when bufferSize is positive,
     * else the raw FileOutputStream; null outside an open/close pair, which makes close do
     * nothing.
     */
    public OutputStream outputStream;
    public Object lock;
    /**
     * Kept across opens so later opens reset it onto the new file stream instead of allocating
     * another buffer.
     */
    public BufferedOutputStream bufferedOutputStream;
    // 0 writes into a Cache, 1 into a mediacache.Cache.
    public final int cacheType;
    /**
     * A Cache when cacheType is 0, a mediacache.Cache when it is 1; each close branch casts it to
     * the matching SimpleCache.
     */
    public final Object cache;
    public final long fileSizeLimit;
    /**
     * Buffer size in bytes for the wrapper; both constructors set 20480, so writes go through the
     * buffered stream.
     */
    public final int bufferSize;

    /**
     * getClass() on the argument throws NullPointerException for a null cache before it is stored.
     */
    public CacheDataSink(Cache cache) {
        this.cacheType = 0;
        cache.getClass();
        this.cache = cache;
        this.fragmentSize = this.fileSizeLimit = 5242880L;
        this.bufferSize = 20480;
    }

    /**
     * Same defaults as the other constructor, but selects the mediacache.Cache branch of close.
     */
    public CacheDataSink(mediacache.Cache cache) {
        this.cacheType = 1;
        cache.getClass();
        this.cache = cache;
        this.fragmentSize = this.fileSizeLimit = 5242880L;
        this.bufferSize = 20480;
    }

    /**
     * cacheType 0 commits through the app.cache SimpleCache and any other value through the
     * mediacache one; both branches run the same steps.
     */
    public final void close() throws IOException {
        switch (this.cacheType) {
            case 0: {
                OutputStream outputStream = this.outputStream;
                if (outputStream != null) {
                    try {
                        // Flushing first lets a write failure surface, since closeQuietly
                        // afterwards would swallow it. On failure the partial file is deleted and
                        // the original throwable rethrown, so no span is registered.
                        outputStream.flush();
                    } catch (Throwable th) {
                        Trace.closeQuietly(this.outputStream);
                        this.outputStream = null;
                        File failedFile = this.file;
                        this.file = null;
                        failedFile.delete();
                        throw th;
                    }
                    // The stream and file fields are cleared before committing, so a failure while
                    // committing still leaves the sink ready for the next open.
                    Trace.closeQuietly(this.outputStream);
                    this.outputStream = null;
                    File file2 = this.file;
                    this.file = null;
                    long j = this.bytesWritten;
                    Cache cache = (Cache) this.cache;
                    // Locks the same monitor as open, so reservation and commit never interleave,
                    // and notifyAll at the end can wake threads waiting on it.
                    synchronized (((SimpleCache) cache)) {
                        // If the file no longer exists, nothing is registered.
                        if (file2.exists()) {
                            // A fragment with no bytes is deleted rather than added as an empty
                            // span.
                            if (j == 0) {
                                file2.delete();
                            } else {
                                // The span is built from the file and the written length j; the
                                // getClass() call below throws if none is returned.
                                CacheSpan createCacheEntry = CacheSpan.createCacheEntry(file2, j, -9223372036854775807L, ((SimpleCache) cache).contentIndex);
                                createCacheEntry.getClass();
                                CachedContent v = ((SimpleCache) cache).contentIndex.getOrAdd(createCacheEntry.key);
                                v.getClass();
                                // checkState fails unless the content reports the span's range as
                                // covered.
                                Assertions.checkState(v.isCovered(createCacheEntry.position, createCacheEntry.length));
                                long contentLength = ContentMetadata.getContentLength(v.metadata);
                                // -1 means the content length is unknown; when known, the span
                                // must end within it, e.g. position 5242880 plus length 1000000
                                // needs a content length of at least 6242880.
                                if (contentLength != -1) {
                                    Assertions.checkState(createCacheEntry.position + createCacheEntry.length <= contentLength);
                                }
                                // The file index is optional; when present it records the file's
                                // length and last-touch time under its name, and its IOException
                                // is wrapped in CacheException.
                                if (((SimpleCache) cache).fileIndex != null) {
                                    String name = file2.getName();
                                    try {
                                        ((SimpleCache) cache).fileIndex.set(createCacheEntry.length, createCacheEntry.lastTouchTimestamp, name);
                                    } catch (IOException e) {
                                        throw new CacheException(e);
                                    }
                                }
                                ((SimpleCache) cache).addSpan(createCacheEntry);
                                // Persists the content index once the span has been added; an
                                // IOException is wrapped in CacheException.
                                try {
                                    ((SimpleCache) cache).contentIndex.store();
                                } catch (IOException e) {
                                    throw new CacheException(e);
                                }
                                ((SimpleCache) cache).notifyAll();
                            }
                        }
                    }
                }
                return;
            }
            // Same sequence as case 0, using Util, Checks and the mediacache.SimpleCache.
            default: {
                OutputStream outputStream2 = this.outputStream;
                if (outputStream2 != null) {
                    try {
                        outputStream2.flush();
                    } catch (Throwable th) {
                        Util.closeQuietly(this.outputStream);
                        this.outputStream = null;
                        File failedFile = this.file;
                        this.file = null;
                        failedFile.delete();
                        throw th;
                    }
                    Util.closeQuietly(this.outputStream);
                    this.outputStream = null;
                    File file3 = this.file;
                    this.file = null;
                    long j2 = this.bytesWritten;
                    mediacache.SimpleCache simpleCache = (mediacache.SimpleCache) (mediacache.Cache) this.cache;
                    synchronized (simpleCache) {
                        if (file3.exists()) {
                            if (j2 == 0) {
                                file3.delete();
                            } else {
                                CacheSpan createCacheEntry2 = CacheSpan.createCacheEntry(file3, j2, -9223372036854775807L, simpleCache.contentIndex);
                                createCacheEntry2.getClass();
                                CachedContent w = simpleCache.contentIndex.getOrAdd(createCacheEntry2.key);
                                w.getClass();
                                Checks.checkState(w.isCovered(createCacheEntry2.position, createCacheEntry2.length));
                                long a2 = ContentMetadata.getContentLength(w.metadata);
                                if (a2 != -1) {
                                    Checks.checkState(createCacheEntry2.position + createCacheEntry2.length <= a2);
                                }
                                if (simpleCache.fileIndex != null) {
                                    String name2 = file3.getName();
                                    try {
                                        simpleCache.fileIndex.set(createCacheEntry2.length, createCacheEntry2.lastTouchTimestamp, name2);
                                    } catch (IOException e) {
                                        throw new app.cache.CacheException(e);
                                    }
                                }
                                simpleCache.addSpan(createCacheEntry2);
                                try {
                                    simpleCache.contentIndex.store();
                                } catch (IOException e2) {
                                    throw new app.cache.CacheException(e2);
                                }
                                simpleCache.notifyAll();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Prepares the next fragment of dataSpec for the app.cache Cache: it computes the fragment's
     * position and length, reserves it under the cache lock, then opens the file stream outside
     * the lock. Example: length 12000000 with dataSpecOffset 5242880 gives j = min(6757120,
     * 5242880) = 5242880, starting at dataSpec.position + 5242880.
     */
    public void open(DataSpec dataSpec) throws CacheException, FileNotFoundException {
        long j;
        File newFile;
        long j2 = dataSpec.length;
        // An unknown length (-1) stays -1 all the way to the evictor.
        if (j2 == -1) {
            j = -1;
        } else {
            j = Math.min(j2 - this.dataSpecOffset, this.fragmentSize);
        }
        Cache cache = (Cache) this.cache;
        String str = dataSpec.key;
        int i = Trace.sdkInt;
        long j3 = dataSpec.position + this.dataSpecOffset;
        SimpleCache simpleCache = (SimpleCache) cache;
        synchronized (simpleCache) {
            simpleCache.checkInitialization();
            CachedContent v = simpleCache.contentIndex.getOrAdd(str);
            v.getClass();
            // Fails unless the content reports the requested range as covered.
            Assertions.checkState(v.isCovered(j3, j));
            // The cache directory is recreated and the cache reinitialized if it has vanished,
            // before any file is placed in it.
            if (!simpleCache.cacheDir.exists()) {
                SimpleCache.createCacheDirectories(simpleCache.cacheDir);
                simpleCache.initialize();
            }
            // The evictor is told the key, position and length about to be written before the file
            // is named.
            simpleCache.evictor.onStartFile(simpleCache, str, j3, j);
            // Files are spread over up to ten subdirectories named 0 to 9, chosen at random by
            // nextInt(10).
            File file = new File(simpleCache.cacheDir, Integer.toString(simpleCache.random.nextInt(10)));
            if (!file.exists()) {
                SimpleCache.createCacheDirectories(file);
            }
            // The span file is named from the content id, the start position j3 and the current
            // time.
            newFile = CacheSpan.getCacheFile(file, v.id, j3, System.currentTimeMillis());
        }
        this.file = newFile;
        // Opened outside the lock; a FileNotFoundException here propagates with file already set.
        FileOutputStream fileOutputStream = new FileOutputStream(this.file);
        // With a positive buffer size the one wrapper is created on the first open and reset onto
        // the new stream on later ones.
        if (this.bufferSize > 0) {
            ReusableBufferedOutputStream buffered = (ReusableBufferedOutputStream) this.bufferedOutputStream;
            if (buffered == null) {
                this.bufferedOutputStream = new ReusableBufferedOutputStream(fileOutputStream, this.bufferSize, 0);
            } else {
                buffered.reset(fileOutputStream);
            }
            this.outputStream = (ReusableBufferedOutputStream) this.bufferedOutputStream;
        } else {
            this.outputStream = fileOutputStream;
        }
        // Counted from zero for the new fragment; close relies on this count.
        this.bytesWritten = 0;
    }

    /**
     * Same as open but for the mediacache.Cache; it differs in asking the evictor to evict room
     * for the requested length instead of calling onStartFile.
     */
    public void openAlternate(DataSpec dataSpec) throws FileNotFoundException, app.cache.CacheException {
        long j;
        File file;
        long j2 = dataSpec.length;
        if (j2 == -1) {
            j = -1;
        } else {
            j = Math.min(j2 - this.dataSpecOffset, this.fragmentSize);
        }
        mediacache.Cache cache = (mediacache.Cache) this.cache;
        String str = dataSpec.key;
        int i = Util.sdkInt;
        long j3 = dataSpec.position + this.dataSpecOffset;
        mediacache.SimpleCache simpleCache = (mediacache.SimpleCache) cache;
        synchronized (simpleCache) {
            simpleCache.checkInitialization();
            CachedContent w = simpleCache.contentIndex.getOrAdd(str);
            w.getClass();
            Checks.checkState(w.isCovered(j3, j));
            if (!simpleCache.cacheDir.exists()) {
                mediacache.SimpleCache.createCacheDirectories(simpleCache.cacheDir);
                simpleCache.initialize();
            }
            CacheEvictor cacheEvictor = simpleCache.evictor;
            // Eviction runs only when the length is known; for -1 the evictor is merely
            // null-checked.
            if (j != -1) {
                cacheEvictor.evictCache(simpleCache, j);
            } else {
                cacheEvictor.getClass();
            }
            File file2 = new File(simpleCache.cacheDir, Integer.toString(simpleCache.random.nextInt(10)));
            if (!file2.exists()) {
                mediacache.SimpleCache.createCacheDirectories(file2);
            }
            file = CacheSpan.getCacheFile(file2, w.id, j3, System.currentTimeMillis());
        }
        this.file = file;
        FileOutputStream fileOutputStream = new FileOutputStream(this.file);
        if (this.bufferSize > 0) {
            ReusableBufferedOutputStream buffered = (ReusableBufferedOutputStream) this.bufferedOutputStream;
            if (buffered == null) {
                this.bufferedOutputStream = new ReusableBufferedOutputStream(fileOutputStream, this.bufferSize, 1);
            } else {
                buffered.reset(fileOutputStream);
            }
            this.outputStream = (ReusableBufferedOutputStream) this.bufferedOutputStream;
        } else {
            this.outputStream = fileOutputStream;
        }
        this.bytesWritten = 0;
    }
}
