/*
 * Has a single method, so a Kotlin lambda can be passed wherever a row click handler is expected.
 */
package gallery

/** Called with the clicked gallery row. */
fun interface GalleryItemClick {
    fun invoke(item: Any?)
}
