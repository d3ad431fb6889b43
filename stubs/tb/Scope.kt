// Renamed names of Koin's Scope: the real class.
package tb

typealias Scope = org.koin.core.scope.Scope

typealias a_2 = org.koin.core.scope.Scope
