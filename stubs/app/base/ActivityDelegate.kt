// Renamed name of Koin's activity scope delegate (ComponentActivity.activityScope(): the activity's Koin scope,
// made on first use and closed with the activity): hands on to the real one.
package app.base

import androidx.activity.ComponentActivity
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope

class ActivityDelegate(activity: ComponentActivity) : Lazy<Scope> by activity.activityScope()
