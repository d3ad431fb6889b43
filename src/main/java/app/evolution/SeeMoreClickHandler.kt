/*
 * Dispatches the see-more screen's callbacks by id: 0 is the back button, 1 is a character tap,
 * and any other id takes a Boolean result. Both back paths write "result_back_to_home" = true into
 * the previous back stack entry's saved state before popping, so the screen below can read it.
 * Every branch returns Unit.
 */
package app.evolution

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.milerio.animal.aimix.ui.fragments.SeeMoreFragment
import com.facebook.appevents.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeeMoreClickHandler(
  private val fragment: SeeMoreFragment,
  private val id: Int
) : (Any) -> Any {
  override fun invoke(p1: Any): Any {
    when (id) {
      0 -> return run {
        var activity=fragment.getActivity()
        if(activity!=null)
            j_2.q(activity,"see_more_btn_back")
          val from = fragment.findNavController()
            from.previousBackStackEntry?.savedStateHandle
              ?.set("result_back_to_home", true)
          from.popBackStack()
          return Unit
      }
      1 -> return run {
        val character = p1 as com.milerio.animal.aimix.data.remote.models.Character
        val lifecycleScope = fragment.lifecycleScope
        val mainDispatcher = Dispatchers.Main
        // lifecycleScope on the main dispatcher cancels the loader when the fragment is destroyed.
        lifecycleScope.launch(mainDispatcher) {
            SeeMoreCharacterLoader(fragment, fragment, character)
       }
        return Unit
      }

      else -> return run {
        // p1 must be a Boolean. If it is false the screen stays, and if it is true the pop happens
        // only while the fragment is attached.
        val p = p1 as Boolean
          if(p){
            val from = fragment.findNavController()
            if(fragment.getActivity()!=null){
               from.previousBackStackEntry?.savedStateHandle
                ?.set("result_back_to_home", true)
              from.popBackStack()
            }
          }
        return Unit
      }
    }
  }
}
