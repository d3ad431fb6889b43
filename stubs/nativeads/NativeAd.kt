// Stand-in for an ad SDK's native ad (ad SDKs not served).
package nativeads

class NativeAd
