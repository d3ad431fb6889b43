// Renamed names of androidx.collection's maps: the real classes.
package collection

typealias SmallArrayMap = androidx.collection.SimpleArrayMap<Any?, Any?>
typealias LongSparseMap = androidx.collection.LongSparseArray<Any?>
