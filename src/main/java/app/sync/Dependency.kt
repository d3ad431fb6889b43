/*
 * Pairs a coroutine mutex with an optional, replaceable subscriber.
 */
package app.sync

import kotlinx.coroutines.sync.Mutex
import app.session.Subscriber

data class Dependency(val mutex: Mutex, var subscriber: Subscriber? = null)
