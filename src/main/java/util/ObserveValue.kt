/*
 * An extension that hands each LiveData emission to a plain lambda; the observer is removed once
 * the owner is destroyed.
 */
package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes the value for as long as [owner] lives; the current value, if any, comes first. */
fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, onValue: (T) -> Unit) {
    observe(owner) { onValue(it) }
}
