package screens

/**
 * Marks an activity that hosts the intro pages: a page hands its button click to the host
 * (IntroActivity.goToNextPage).
 */
interface ActivityCallbacks
