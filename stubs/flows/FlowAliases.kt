// Renamed names of kotlinx.coroutines' Flow and FlowCollector: hand on to the real library.
package flows

typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
