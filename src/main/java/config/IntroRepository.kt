/*
 * Holds the ordered onboarding pages; pages returns the same list object, not a copy.
 */
package config

import com.tellarex.umaxfoa.models.IntroItem

/**
 * The onboarding pages, in order: the intro pages and the ad pages between them.
 */
class IntroRepository(@JvmField val introItems: List<IntroItem>) {
    fun pages(): List<IntroItem> = introItems
}
