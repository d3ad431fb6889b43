// Renamed name of WorkManager's Configuration: the real class.
package config

typealias Configuration = androidx.work.Configuration
