// Renamed name of androidx.lifecycle.LifecycleOwner.
package androidx.lifecycle

typealias w_2 = LifecycleOwner
