package com.milerio.animal.aimix.models

import com.milerio.animal.aimix.data.local.entity.Collection
import java.io.Serializable

/**
 * What the vertical slide-video screen shows: a title, the collections to swipe through and the
 * position of the one opened first.
 */
data class SlideVideo(
    val title: String,
    val collections: List<Collection>,
    val pos: Int
) : Serializable
