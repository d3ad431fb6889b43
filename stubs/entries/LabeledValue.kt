// Renamed name of a label and value pair (a Map.Entry-like pair shown as "label: value").
package entries

class LabeledValue(@JvmField val label: String?, @JvmField val value: Any?)
