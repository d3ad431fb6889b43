// Renamed name of Play Core's InstallException: the real one.
package app.update.model

typealias InstallException = com.google.android.play.core.install.InstallException
