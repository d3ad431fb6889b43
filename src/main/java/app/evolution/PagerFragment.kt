package app.evolution

import androidx.fragment.app.Fragment

/**
 * A page of the collection screens that shares the collection view model (EvolutionStateHolder
 * hands it out by kind); it has no content of its own.
 */
class PagerFragment : Fragment()
