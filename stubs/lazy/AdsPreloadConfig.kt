// Renamed name of kotlin.Lazy.
package lazy

interface AdsPreloadConfig<T> : Lazy<T>
