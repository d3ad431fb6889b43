// Renamed name of kotlinx.coroutines' artificial stack frame marker class (internal): its simple name tags frames.
package tracing

class TraceSource
