// Stand-in for OkHttp's Headers as built by its Builder under another name: the names and values, alternating.
package La

class HeaderSet(@JvmField val namesAndValues: Array<String>)
