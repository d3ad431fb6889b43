package router

import android.app.Activity

/**
 * The activity a full-screen ad placement shows over.
 */
class ActivityAdRouter(val activity: Activity)
