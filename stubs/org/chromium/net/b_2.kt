// Renamed name of Glide's DiskCacheWriteLocker.WriteLockPool (kind 3): spare write locks kept for reuse.
package org.chromium.net

import java.util.ArrayDeque

class b_2(@JvmField val kind: Int) {
    @JvmField val c = ArrayDeque<v3.c_2>()
}
