// Renamed name of kotlin.Lazy.
package base

interface AdsPreloadConfig<T> : Lazy<T>
