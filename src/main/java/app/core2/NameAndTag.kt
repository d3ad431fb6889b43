/*
 * Holds a required name and an optional tag as public fields.
 */
package app.core2

class NameAndTag(@JvmField val name: String, @JvmField val tag: String?)
