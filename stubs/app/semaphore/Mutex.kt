// Renamed names of kotlinx.coroutines' Mutex: hand on to the real library.
package app.semaphore

typealias Mutex = kotlinx.coroutines.sync.Mutex
typealias SemaphoreLock = kotlinx.coroutines.sync.Mutex
