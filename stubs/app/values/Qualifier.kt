// Renamed names of Koin's Qualifier interface: the real one.
package app.values

typealias Qualifier = org.koin.core.qualifier.Qualifier

typealias ValueSource = org.koin.core.qualifier.Qualifier
