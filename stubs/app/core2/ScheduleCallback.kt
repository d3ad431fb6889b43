// Stand-in for a merged many-role library class (R8 merge; missing from the sources): a kind and two values,
// plus the payload one role reads. As MultiHandler uses it, it is ExoPlayer HLS's filtering playlist parser.
package app.core2

import media.ResultHolder

class ScheduleCallback(@JvmField val kind: Int, @JvmField val first: Any? = null, @JvmField val second: Any? = null) : ResultHolder {
    @JvmField var payload: Any? = null
}
