// Renamed names of androidx.lifecycle.LiveData (E_2) and MutableLiveData (F_2): hand on to the real LiveData.
package androidx.lifecycle

/**
 * LiveData under its renamed name: d = getValue, e = observe, j = removeObservers, k = setValue,
 * l = postValue. Built on MediatorLiveData so a renamed view of another LiveData can follow it.
 */
open class E_2<T> : MediatorLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun d(): T? = value

    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    @Suppress("UNCHECKED_CAST")
    @JvmName("eBlock")
    fun e(owner: LifecycleOwner, block: Function1<Nothing, Any?>) =
        observe(owner) { (block as (T) -> Any?).invoke(it) }

    fun j(owner: LifecycleOwner) = removeObservers(owner)

    fun k(value: T) {
        setValue(value)
    }

    fun l(value: T) {
        postValue(value)
    }
}

/** MutableLiveData under its renamed name. */
open class F_2<T> : E_2<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
