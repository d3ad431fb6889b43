// Renamed name of Glide's DiskCacheWriteLocker.WriteLock: a lock and how many threads want it.
package v3

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class c_2 {
    @JvmField val a: Lock = ReentrantLock()
    @JvmField var b = 0
}
