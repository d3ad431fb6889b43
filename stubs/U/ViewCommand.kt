// Stand-in for Material's SwipeDismissBehavior accessibility dismiss command (library internals).
package U

import android.view.View

interface ViewCommand {
    fun dismiss(child: View): Boolean
}
