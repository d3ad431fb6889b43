// Stand-ins for Facebook's app-event suggestion (ML) helpers (not served): no model is loaded, so no features are built.
package prediction

import org.json.JSONObject

class ViewClickListener(@JvmField val activityName: String)

object PredictionHelper {
    @JvmStatic fun denseFeatures(language: String, dense: JSONObject?): FloatArray? = null
    @JvmStatic fun textFeature(buttonText: String, activityName: String, language: String) = buttonText
    @JvmStatic fun processPrediction(result: String, buttonText: String, inputs: FloatArray) {}
}

object PredictionHistory {
    @JvmField val predictions = HashMap<String?, String>()
    @JvmStatic fun addPrediction(path: String?, result: String) { predictions[path] = result }
}
