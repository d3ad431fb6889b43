// Stand-in for Firebase components' Qualified (not served): a type under a qualifier annotation.
package components

data class Qualified<T>(val qualifier: Class<out Annotation>, val type: Class<T>)
