// Renamed names of androidx.viewbinding.ViewBinding.
package a2

interface a_2 : androidx.viewbinding.ViewBinding

interface RootViewProvider : androidx.viewbinding.ViewBinding
