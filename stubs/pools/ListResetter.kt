// Stand-in for a pool's resetter (unknown library): readies an item for reuse.
package pools

interface ListResetter {
    fun reset(item: Any)
}
