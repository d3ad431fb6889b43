// Stand-ins for ExoPlayer's MediaLoadData and LoadEventInfo (as scheduling.EventRunnable uses them): plain values.
package source

/** What a load was for: its data type. */
class LoadData(@JvmField val dataType: Int)

/** Where and how long a load went. */
class LoadInfo(@JvmField val uri: android.net.Uri?, @JvmField val loadDurationMs: Long, @JvmField val bytesLoaded: Long)
