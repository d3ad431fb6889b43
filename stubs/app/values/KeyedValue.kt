// Stand-in for a keyed value passed to a Play services BiConsumer (library internals).
package app.values

class KeyedValue(@JvmField val value: Any?)
