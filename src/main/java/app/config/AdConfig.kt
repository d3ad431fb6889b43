package app.config

/** The app's ad setup: the app-open (resume) ad unit and the activities it is not shown over. */
class AdConfig(
    val resumeAdId: String,
    val resumeAdsDisabled: Boolean,
    val resumeAdsExcludedActivities: List<Class<*>>,
)
