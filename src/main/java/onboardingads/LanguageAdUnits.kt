package onboardingads

/**
 * The language screen's two native ads: their ad unit ids and layouts. The first shows on entry,
 * the second once a language is picked.
 */
class LanguageAdUnits(
    @JvmField val firstIds: List<String>,
    @JvmField val secondIds: List<String>,
    @JvmField val firstLayout: Int,
    @JvmField val secondLayout: Int
)
