/*
 * Four marker objects with no data, grouped under one holder object.
 */
package ads.state

/** Visibility states of a banner slot. */
object ShowAdEvent {
    object ShowState
    object HideEvent
    object RequestAdEvent
    object ShowEvent
}
