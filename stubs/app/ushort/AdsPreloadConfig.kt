// Renamed name of kotlin.Lazy.
package app.ushort

interface AdsPreloadConfig<T> : Lazy<T>
