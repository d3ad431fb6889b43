// Renamed name of Koin's logger Level: the real enum.
package ob

typealias a_2 = org.koin.core.logger.Level
