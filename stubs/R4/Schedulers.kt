// Renamed names of DataTransport's scheduler config (d_2) and the scheduler it builds for a context (e_2).
package R4

import android.content.Context

class d_2

class e_2(@JvmField val context: Context, @JvmField val config: d_2)
