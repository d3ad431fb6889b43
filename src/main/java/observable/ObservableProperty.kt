/*
 * Holds a value for property delegation. A subclass can veto a write in beforeChange, and
 * afterChange reports each accepted write with its old and new values.
 */
package observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<T>(
    private var value: T
) : ReadWriteProperty<Any?, T> {
    
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }
    
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        // A false return drops the write, so the stored value stays the same and afterChange is
        // not called.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
    
    abstract fun afterChange(property: KProperty<*>, oldValue: T, newValue: T)
    
    open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = true
}
