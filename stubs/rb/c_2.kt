// Renamed name of Koin's TypeQualifier: the real class.
package rb

typealias c_2 = org.koin.core.qualifier.TypeQualifier
