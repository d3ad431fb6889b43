// Renamed name of androidx.collection's SimpleArrayMap: the real class.
package collection

typealias SimpleMap = androidx.collection.SimpleArrayMap<Any?, Any?>
