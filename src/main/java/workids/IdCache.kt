package workids

import android.util.LruCache
import java.util.UUID

/** A small cache of work ids by key, holding at most maxSize entries. */
class IdCache(maxSize: Int) : LruCache<String, UUID>(maxSize)
