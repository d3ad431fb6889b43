package app.evolution

class CollectionSourceCallback(
    val fragment: CollectionFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 returns the data_type argument or "recent_data". Otherwise "favorite_data" maps
        // to 2 and anything else to 1.
        return when (kind) {
            0 -> fragment.arguments?.getString("data_type") ?: "recent_data"
            else -> when (fragment.dataKey.value) {
                "favorite_data" -> 2
                "recent_data" -> 1
                else -> 1
            }
        }
    }
}
