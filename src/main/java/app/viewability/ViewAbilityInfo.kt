package app.viewability

import kotlinx.serialization.Serializable

/**
 * Viewability settings: whether it is enabled and an extra VAST value.
 */

@Serializable
data class ViewAbilityInfo(
    val isEnabled: Boolean? = null,
    val extraVast: String? = null
)
