// Stand-in for an ad SDK's playback settings holder (unknown SDK; not served): takes a map of values.
package ads

class AdPlayback {
    @JvmField val values = HashMap<Any?, Any?>()

    companion object {
        @JvmStatic fun applyValues(target: AdPlayback?, values: HashMap<*, *>?) { if (values != null) target?.values?.putAll(values) }
    }
}
