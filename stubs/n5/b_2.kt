// Renamed name of Koin's Logger: the real Logger (j = debug, l = log).
package n5

import org.koin.core.logger.Level
import org.koin.core.logger.Logger

abstract class b_2(level: Level) : Logger(level) {
    fun j(msg: String) = debug(msg)

    fun l(level: Level, msg: String) = log(level, msg)
}
