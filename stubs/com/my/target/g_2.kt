// Stand-in for a renamed myTarget SDK class (not served): its nested click handler of a carousel card, as the app's
// click listener calls it (card index, clicked view).
package com.my.target

import android.view.View

class g_2 {
    interface a_2 {
        fun a(index: Int, view: View)
    }
}
