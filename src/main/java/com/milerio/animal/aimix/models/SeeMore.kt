package com.milerio.animal.aimix.models

import com.milerio.animal.aimix.data.remote.models.Character
import java.io.Serializable

/**
 * What the see-more screen shows: a category's title and its characters.
 */
data class SeeMore(
    val title: String,
    val data: List<Character>
) : Serializable
