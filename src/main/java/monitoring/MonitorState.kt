package monitoring

/**
 * A state reported to a StateMonitor.
 */
open class MonitorState
