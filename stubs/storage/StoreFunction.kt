// Stand-in for DataTransport's SQLiteEventStore.Function (not served): a step run on the store's database.
package storage

fun interface StoreFunction {
    fun apply(arg: Any?): Any?
}
