// Renamed name of Koin's InstanceCreationException: the real class.
package C0

typealias o_2 = org.koin.core.error.InstanceCreationException
