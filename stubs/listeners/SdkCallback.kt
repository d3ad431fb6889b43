// Stand-in for an ad SDK's initialization callback (Vungle; not served).
package listeners

interface SdkCallback
