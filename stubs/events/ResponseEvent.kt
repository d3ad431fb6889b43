// Stand-in for an ad SDK's response event (the SDK is not served).
package events

class ResponseEvent(@JvmField val payload: Any?)
