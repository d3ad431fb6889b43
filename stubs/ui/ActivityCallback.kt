// Stand-in for a callback told when an activity is attached (unknown library).
package ui

import androidx.fragment.app.FragmentActivity

interface ActivityCallback {
    fun onActivityAttached(activity: FragmentActivity)
}
