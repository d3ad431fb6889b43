// Renamed element type of androidx Pools (util.pool.ObjectPool.release): a marker for pooled items.
package pooled

interface PoolItem
