// Renamed names of kotlinx.coroutines' Channel and ProducerScope: hand on to the real library.
package channels

typealias Channel<E> = kotlinx.coroutines.channels.Channel<E>
typealias ProducerScope<E> = kotlinx.coroutines.channels.ProducerScope<E>
