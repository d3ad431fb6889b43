// Renamed name of androidx.viewbinding's ViewBinding: the real interface.
package binding

typealias ViewBinding = androidx.viewbinding.ViewBinding
