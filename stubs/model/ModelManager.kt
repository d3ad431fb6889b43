// Stand-in for Facebook's on-device ModelManager (not served): no model is downloaded, so nothing is predicted.
package model

enum class ModelTask { MTML_APP_EVENT_PREDICTION }

object ModelManager {
    /**
     * Always null; Facebook's ModelManager gives null only when no model is loaded.
     */
    @JvmStatic fun predict(task: ModelTask, dense: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
