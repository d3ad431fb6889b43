// Stand-in for Firebase Remote Config's ConfigContainer (Firebase not served), under its renamed name: a set of
// key/value configs.
package C7

import org.json.JSONObject

class e_2(@JvmField val configs: JSONObject) {

    /** ConfigContainer.Builder: b = the configs, a() builds. */
    class Builder {
        @JvmField var b: JSONObject = JSONObject()
        fun a(): e_2 = e_2(JSONObject(b.toString()))
    }

    companion object {
        /** ConfigContainer.newBuilder() */
        @JvmStatic
        fun c(): Builder = Builder()
    }
}
