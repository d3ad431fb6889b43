/*
 * Every kind gets the same instance from Koin's global container, so the home pages share one view
 * model.
 */
package app.evolution

import androidx.fragment.app.Fragment
import app.home.CollectionViewModel
import org.koin.core.context.GlobalContext

/** The lazy view model of the home pages (kind 0 the AI-fusion page, 1 the collection tabs): the app's shared CollectionViewModel. */
class ViewModelLookup(private val fragment: Fragment, private val kind: Int) : () -> CollectionViewModel {
    override fun invoke(): CollectionViewModel =
        GlobalContext.get().get(CollectionViewModel::class, null, null)
}
