package com.milerio.animal.aimix.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.home.CollectionViewModel
import org.koin.core.context.GlobalContext

/**
 * Base of the app's activities: the subclass builds its binding in createBinding(), which becomes
 * the content view, then sets itself up in initViews(). It shares the app's CollectionViewModel
 * (the Koin singleton) and a loading dialog.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    private var binding: B? = null

    /** Set once the screen has acted on its first "loaded" signal. */
    var hasStarted = false

    /** A plain, non-cancelable progress dialog. */
    val loadingDialog: Lazy<Dialog> = lazy {
        Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private val sharedViewModel: CollectionViewModel by lazy {
        GlobalContext.get().get<CollectionViewModel>(CollectionViewModel::class, null, null)
    }

    abstract fun createBinding(): ViewBinding

    open fun initViews() {}

    fun getBinding(): B = binding ?: throw IllegalStateException("Binding of $this is not available")

    fun getViewModel(): CollectionViewModel = sharedViewModel

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val created = createBinding() as B
        binding = created
        setContentView(created.root)
        initViews()
    }
}
