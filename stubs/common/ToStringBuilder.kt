// Renamed name of Guava's MoreObjects.ToStringHelper: "ClassName{value, name=value}" from a chain of value
// holders (app.core2.DependencyDao kind 3) whose tail is valueHolder.
package common

import app.core2.DependencyDao

class ToStringBuilder(private val className: String) {
    private val head = DependencyDao(3, false)

    @JvmField
    var valueHolder: Any = head

    override fun toString(): String {
        val builder = StringBuilder(32).append(className).append('{')
        var separator = ""
        var holder = head.next
        while (holder != null) {
            builder.append(separator)
            separator = ", "
            holder.name?.let { builder.append(it).append('=') }
            val value = holder.callback
            // Guava prints [1, 2] for an array; this prints 1, 2, and primitive arrays by
            // toString.
            if (value is Array<*>) {
                val text = value.contentDeepToString()
                builder.append(text, 1, text.length - 1)
            } else {
                builder.append(value)
            }
            holder = holder.next
        }
        return builder.append('}').toString()
    }
}
