/*
 * BaseAdManager.isAllowed reads type on every check rather than caching it.
 */
package ads.core

/** Settings of one ad slot; [type] is the slot's remote ad type, -1 meaning ads are off there. */
interface AdConfig {
    val type: Int
}
