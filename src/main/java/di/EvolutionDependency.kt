package di

/**
 * What the evolution screen gets injected (its evolution count and collections): the shared
 * collection view model that Koin provides.
 */
typealias EvolutionDependency = app.home.CollectionViewModel
