// Stand-in for an event type of an analytics transport (Firebase Sessions; not served).
package F5

class Event
