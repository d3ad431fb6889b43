// Renamed names of Koin's ParametersHolder: the real class.
package qb

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder

typealias a_2 = org.koin.core.parameter.ParametersHolder
