/*
 * Holds the latest MonitorState in an AtomicReference, so any thread can read or replace it.
 */
package monitoring

import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the latest state a flow reported (BillingFlowCollector kind 1).
 */
class StateMonitor {
    val latestState = AtomicReference<MonitorState?>()
}
