// Stand-ins for a Play Core component built from a context and its config (not served).
package player

import android.content.Context

class PlayerComponentConfig

class PlayerComponent(@JvmField val context: Context?, @JvmField val config: PlayerComponentConfig?)
