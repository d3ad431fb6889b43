// Renamed name of Gson's internal ObjectConstructor: the real interface.
package app.reflect

typealias ObjectConstructor = com.google.gson.internal.ObjectConstructor<Any>
