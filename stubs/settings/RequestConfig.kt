// Stand-in for an ad SDK's request configuration (the SDK is not served): its one value.
package settings

class RequestConfig(@JvmField val value: Any?)
