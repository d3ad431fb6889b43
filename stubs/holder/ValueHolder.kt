// Stand-in for a single-value holder (R8 merged library class).
package holder

class ValueHolder(@JvmField var value: Any?)
