// Stand-ins for a JSON object model (unknown library): a string-keyed map of values.
package app.json

open class MapValue

class ImmutableStringMap(@JvmField val map: Map<out String?, MapValue?>?)
