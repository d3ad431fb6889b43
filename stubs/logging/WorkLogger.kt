// Renamed name of WorkManager's Logger.get(): hands on to androidx.work.Logger.
package logging

object WorkLogger {
    @JvmStatic
    fun instance(): WorkLogger = this

    fun log(tag: String, message: String) {
        androidx.work.Logger.get().debug(tag, message)
    }
}
