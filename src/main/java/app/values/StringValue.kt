/*
 * Wraps the string that `IdFormatter` produces for a class. `toString`, `equals` and `hashCode`
 * all depend only on that formatted value, so two instances are equal whenever their formatted
 * strings match.
 */
package app.values

import formatting.IdFormatter
import kotlin.reflect.KClass

class StringValue constructor(input: KClass<Any>) : ValueSource {
    override fun toString(): String {
        return value
    }

    override val value: String

    init {
        this.value = IdFormatter.format(input)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // The exact-class check means only another StringValue can compare equal.
        return if (other != null && StringValue::class.java == other.javaClass) {
            value == (other as StringValue).value
        } else false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
