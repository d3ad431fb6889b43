// Renamed name of kotlinx.coroutines' FlowCollector: hands on to the real library.
package flows

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
