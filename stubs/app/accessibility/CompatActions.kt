// Stand-ins for androidx.core's AccessibilityNodeProviderCompat internals: the node info and the two framework
// providers (API 26+ and older) that wrap the compat provider.
package app.accessibility

class CompatAction

class CompatActionApi26(@JvmField val compat: Any?)

class CompatActionLegacy(@JvmField val compat: Any?)
