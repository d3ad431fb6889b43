package com.milerio.animal.aimix.models

import com.milerio.animal.aimix.data.local.entity.Collection
import java.io.Serializable

/**
 * One page of the slide-video screen: the collection it plays.
 */
data class ModelSlideVideo(
    val collection: Collection
) : Serializable
