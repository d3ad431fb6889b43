// Renamed name of WorkManager's WorkGenerationalId: the real class.
package q2

typealias j_2 = androidx.work.impl.model.WorkGenerationalId
