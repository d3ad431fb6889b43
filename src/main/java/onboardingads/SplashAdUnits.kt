package onboardingads

/**
 * The splash ad unit ids: primaryIds for splash ad types 0 and 2, secondaryIds for the others,
 * and the extra (backup) ids.
 */
class SplashAdUnits(
    @JvmField val primaryIds: List<String>,
    @JvmField val secondaryIds: List<String>,
    @JvmField val extraIds: List<String>
)
