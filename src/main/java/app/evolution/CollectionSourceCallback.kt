package app.evolution

class CollectionSourceCallback(
    val fragment: CollectionFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 returns the data_type argument or "recent_data". Otherwise the list type the
        // view model's notifyCallbacks reads: "recent_data" maps to 2 and anything else to 1, so a
        // page tells the other page and the wallpaper screen, not itself.
        return when (kind) {
            0 -> fragment.arguments?.getString("data_type") ?: "recent_data"
            else -> when (fragment.dataKey.value) {
                "favorite_data" -> 1
                "recent_data" -> 2
                else -> 1
            }
        }
    }
}
