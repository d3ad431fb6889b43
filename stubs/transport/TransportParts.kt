// Stand-ins for Google DataTransport's runtime types (not served): where an event goes, and the event.
package transport

class TransportContext(@JvmField val backendName: String)

class EventInternal
