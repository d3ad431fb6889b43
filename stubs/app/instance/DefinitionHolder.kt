// Renamed name of Koin's SingleInstanceFactory (KoinModules' name for it): nb.b_2.
package app.instance

typealias DefinitionHolder = nb.b_2
