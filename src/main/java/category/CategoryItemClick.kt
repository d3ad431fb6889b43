package category

/** Called with the clicked category row. */
fun interface CategoryItemClick {
    fun invoke(item: Any?)
}
