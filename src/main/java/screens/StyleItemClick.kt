/*
 * Single-method callback that receives the clicked style row, untyped.
 */
package screens

/** Called with the clicked style row. */
fun interface StyleItemClick {
    fun invoke(item: Any?)
}
