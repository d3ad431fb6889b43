/*
 * A single-method interface; the character may be null, so implementations have to check it.
 */
package app.evolution

import com.milerio.animal.aimix.data.remote.models.Character

/** Item clicks of the see-more grid (MixedAdAdapter): the tapped character. */
fun interface AdMixedEvents {
    fun onItemSelected(character: Character?)
}
