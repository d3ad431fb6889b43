// Stand-in for DataTransport's CCT backend (not served): decorates nothing.
package backend

import transport.EventInternal

class CctTransportBackend {
    /**
     * Returns the event unchanged; DataTransport's CCT backend adds device and network fields to
     * it.
     */
    fun decorate(event: EventInternal?) = event
}
