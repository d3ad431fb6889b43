// Renamed name of DataTransport's JSON payload encoder: encodes a payload's values as a JSON object.
package encoding

import instrumentation.Payload
import org.json.JSONObject

class PayloadEncoder private constructor() {
    fun encode(payload: Payload): String = JSONObject(payload.values).toString()

    companion object {
        @JvmField
        val INSTANCE = PayloadEncoder()
    }
}
