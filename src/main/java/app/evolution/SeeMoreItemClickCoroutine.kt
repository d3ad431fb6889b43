/*
 * Handles a character tap on the see-more screen. It calls j_2.q with a fixed tag and with one
 * built from the character's name, calls clearRecyclerNative on the shared AdsStorage, then
 * navigates with ChooseCharacterAction carrying the character. The finally step counts the pass
 * and cancels the scope even if navigation throws.
 */
package app.evolution

import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafely
import com.milerio.animal.aimix.data.remote.models.Character
import com.milerio.animal.aimix.ui.fragments.SeeMoreFragment
import com.facebook.appevents.j_2
import com.tellarex.ads.control.adstorage.AdsStorage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

public suspend fun SeeMoreFragment.SeeMoreItemClickCoroutine(
  scope: CoroutineScope, ref: Ref.IntRef, fragment: SeeMoreFragment,
  character: Character
): Unit {
  try {
      var activity=fragment.activity
      if(activity!=null){
        j_2.q(activity,"see_more_click_item")
      }
    var activity1 = fragment.activity
    if(activity1!=null)
        // The tag is "see_more_click_" followed by character.name; it is sent only while the
        // fragment has an activity.
        j_2.q(activity1,"see_more_click_"+character.name)
      var adStorage = AdsStorage.instance
      adStorage.clearRecyclerNative()
    val from = fragment.findNavController()
      from.navigateSafely(ChooseCharacterAction(character))
      scope.cancel()
  } finally {
    ref.element = ++ref.element
    if (ref.element >= 1)
    scope.cancel()
  }
}
