// Renamed name of kotlinx.coroutines' ClosedSendChannelException: the real class.
package errors

typealias ChannelClosedException = kotlinx.coroutines.channels.ClosedSendChannelException
