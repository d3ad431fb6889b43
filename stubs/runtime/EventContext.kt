// Stand-in for DataTransport's TransportContext (not served): the backend and priority a batch of events goes to.
package runtime

import delivery.Priority

data class EventContext(val backendName: String, val priority: Priority = Priority.DEFAULT)
