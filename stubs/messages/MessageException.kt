// Renamed name of a message-carrying exception type (kind 20 of MultiTypeDispatcher checks it).
package messages

class MessageException(message: String? = null) : Exception(message)
