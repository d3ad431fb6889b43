package app.ads

import android.app.Activity

/** What the splash hands to the consent step: its activity and the task that goes on once consent is settled. */
class SplashParams(val activity: Activity, val task: () -> Unit)
