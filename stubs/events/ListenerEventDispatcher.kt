// Stand-in for media3's AudioSink listener dispatcher (media3 not served).
package events

class ListenerEventDispatcher
