// Stand-in for Firebase components' ComponentContainer (not served): gives the instance registered
// for a qualified type.
package instanceid

import components.Qualified

interface InstanceIdClient {
    fun <T> get(qualified: Qualified<T>): T
}
