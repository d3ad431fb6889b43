// Renamed name of androidx.lifecycle.LiveData (E_2): hands on to the real LiveData.
package androidx.lifecycle

/**
 * LiveData under its renamed name, with e = observe taking a function block. Built on MediatorLiveData so a
 * renamed view of another LiveData can follow it.
 */
open class E_2<T> : MediatorLiveData<T> {
    constructor() : super()

    @Suppress("UNCHECKED_CAST")
    @JvmName("eBlock")
    fun e(owner: LifecycleOwner, block: Function1<Nothing, Any?>) =
        observe(owner) { (block as (T) -> Any?).invoke(it) }
}
