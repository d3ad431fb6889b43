/*
 * onCreateView stores the binding before returning its root, so the hooks in onViewCreated can
 * read binding. onDestroyView drops it, so code that runs after the view is gone sees null.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the screens: the subclass builds its binding in createBinding(), which becomes the view;
 * once the view exists the setup hooks run in the order initViews, setupViews, bindViews,
 * handleNotificationIntent, observeViewModel. The binding is cleared with the view.
 */
abstract class ViewBindingFragment<B : ViewBinding> : Fragment() {

    @JvmField
    var binding: B? = null

    abstract fun createBinding(): ViewBinding

    open fun initViews() {}

    open fun setupViews() {}

    open fun bindViews() {}

    open fun handleNotificationIntent() {}

    open fun observeViewModel() {}

    /**
     * Throws IllegalStateException before onCreateView and after onDestroyView.
     */
    fun requireBinding(): B = binding ?: throw IllegalStateException("Binding of $this is not available")

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast to B is unchecked. A createBinding that returns another binding type fails only
        // where B's own members are used.
        val created = createBinding() as B
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
        bindViews()
        handleNotificationIntent()
        observeViewModel()
    }

    override fun onDestroyView() {
        // Clearing here stops the fragment from holding the old view tree while it sits on the
        // back stack without a view.
        super.onDestroyView()
        binding = null
    }
}
