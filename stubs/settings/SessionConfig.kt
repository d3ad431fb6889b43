// Stand-in for a named settings config (unknown library).
package settings

class SessionConfig(@JvmField val name: String)
