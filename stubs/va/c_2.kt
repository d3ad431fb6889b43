// Stand-in for an unknown library pair holder that KoinDefinition(9) builds from its two arguments.
package va

class c_2(@JvmField val a: Any?, @JvmField val b: Any?)
