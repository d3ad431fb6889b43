// Stand-in for an ad SDK's fullscreen ad (ad SDKs not served).
package fullscreenads

class FullscreenAd
