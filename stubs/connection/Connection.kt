// Stand-ins for an SDK's connection and its item list (unknown library).
package connection

class Connection(@JvmField val response: Response) {
    class Response(@JvmField val items: List<Any?>)
}

class ConnectionManager {
    @JvmField val items = ArrayList<Any?>()

    companion object {
        @JvmStatic fun updateItems(manager: ConnectionManager?, items: List<Any?>) { manager?.items?.apply { clear(); addAll(items) } }
    }
}
