/*
 * Connects the base fragment's createBinding to inflateBinding. Because the override is final,
 * subclasses can only supply the binding through inflateBinding.
 */
package z2

import androidx.viewbinding.ViewBinding

/** The screens' base for subclasses that build their binding in inflateBinding(). */
abstract class ViewBindingFragment<B : ViewBinding> : base.ViewBindingFragment<B>() {

    abstract fun inflateBinding(): B

    final override fun createBinding(): ViewBinding = inflateBinding()
}
