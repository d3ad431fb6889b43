// Renamed name of WorkManager's Data: hands on to the real library.
package workdata

typealias WorkData = androidx.work.Data
