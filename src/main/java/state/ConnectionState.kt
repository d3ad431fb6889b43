/*
 * States of the billing connection, from setup attempts through established, failed or
 * disconnected.
 */
package state

/**
 * Where the connection to Google Play billing stands.
 */
enum class ConnectionState {
    CONNECTION_ESTABLISHING,
    CONNECTION_ESTABLISHING_IN_PROGRESS,
    CONNECTION_ALREADY_ESTABLISHED,
    CONNECTION_ESTABLISHED,
    CONNECTION_FAILED,
    CONNECTION_DISCONNECTED
}
