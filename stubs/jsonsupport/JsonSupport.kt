// Renamed names of Gson's ObjectConstructor and LinkedTreeMap: the real classes.
package jsonsupport

typealias InstanceConstructor = com.google.gson.internal.ObjectConstructor<Any>

typealias OrderedTreeMap<K, V> = com.google.gson.internal.LinkedTreeMap<K, V>
