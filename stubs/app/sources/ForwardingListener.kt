// Stand-in for ExoPlayer 2's MediaSourceList.ForwardingEventListener (media3 not served): the list it belongs to.
package app.sources

class ForwardingListener(@JvmField val owner: Any?)
