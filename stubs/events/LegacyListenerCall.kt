// Stand-in for an ExoPlayer analytics listener event (R8 lambda; media3 not served): its event time and value.
package events

class LegacyListenerCall(@JvmField val eventTime: Any?, @JvmField val value: Any?, @JvmField val kind: Int)
