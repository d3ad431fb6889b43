// Renamed name of Koin-Android's ScopeHandlerViewModel (the retained activity scope's holder): the real class.
package gb

typealias c_2 = org.koin.androidx.scope.ScopeHandlerViewModel
