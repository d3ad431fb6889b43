package com.milerio.animal.aimix.ui.activities

import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.ui.handlers.MainSoundLoader
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The main screen (started by the splash with SINGLE_TOP and by the notification flow with
 * CLEAR_TOP): a NavHost whose graph (R.xml.nav_main) starts at HomeFragment. It loads the click
 * sounds; its loadingDialog is BaseActivity's.
 */
class MainActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val container = FrameLayout(this)
        container.id = R.id.nav_host_main
        return ViewBinding { container }
    }

    override fun initViews() {
        if (supportFragmentManager.findFragmentById(R.id.nav_host_main) == null) {
            val host = NavHostFragment.create(R.xml.nav_main)
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_main, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = MainSoundLoader(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
