// Renamed name of Gson's internal ObjectConstructor: the real interface.
package P7

typealias InstanceConstructor = com.google.gson.internal.ObjectConstructor<Any>
