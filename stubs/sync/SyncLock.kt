// Renamed name of a plain lock object (the monitor a synchronized lazy initialiser holds; kind tells the users apart).
package sync

class SyncLock(@JvmField val kind: Int)
