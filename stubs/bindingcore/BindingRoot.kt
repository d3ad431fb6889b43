// Renamed name of androidx.viewbinding.ViewBinding.
package bindingcore

typealias BindingRoot = androidx.viewbinding.ViewBinding
