package com.milerio.animal.aimix.ui.activities

import android.app.AlertDialog
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.ui.handlers.MainSoundLoader
import app.ui.handlers.UiClickHandler
import app.update.AppUpdateController
import appupdate.ui.AppUpdateListener
import appupdate.ui.UpdateCallback
import appupdate.ui.UpdateViewModel
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scheduling.EventRunnable

/**
 * The main screen (started by the splash with SINGLE_TOP and by the notification flow with
 * CLEAR_TOP): a NavHost whose graph (R.xml.nav_main) starts at HomeFragment. It loads the click
 * sounds; its loadingDialog is BaseActivity's. It checks for an in-app update: an available one is
 * offered in a dialog (UiClickHandler kind 8), a downloaded one offers the restart (snackbar), and
 * an update already in progress resumes on each resume (UpdateCallback kind 1).
 */
class MainActivity : BaseActivity<ViewBinding>() {

    val updateManager: AppUpdateController by lazy { AppUpdateController.create(this) }
    private val updateVm get() = UpdateViewModel.defaultDuration.value as UpdateViewModel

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
        checkUpdate()
    }

    private fun checkUpdate() {
        val vm = updateVm
        vm.updateDialog = AlertDialog.Builder(this)
            .setTitle(R.string.dialog_update_app_title)
            .setMessage(R.string.dialog_update_app_message)
            .setPositiveButton(R.string.server_dialog_update) { _, _ ->
                vm.updateInfo?.let { UpdateViewModel.startUpdate(this, updateManager, z6.a_2(it), vm.updateType()) }
            }
            .setNegativeButton(R.string.server_dialog_later, null)
            .create()
        vm.callback = AppUpdateListener(UpdateCallback(vm, this, updateManager, 0))
        updateManager.registerListener(vm.callback)
        updateManager.manager.appUpdateInfo.addOnSuccessListener(EventRunnable(UiClickHandler(vm, 8), 8))
    }

    override fun onResume() {
        super.onResume()
        updateManager.getAppUpdateInfo().addOnSuccessListener(EventRunnable(UpdateCallback(updateVm, this, updateManager, 1), 9))
    }

    override fun onDestroy() {
        updateVm.callback?.let { updateManager.unregisterListener(it) }
        super.onDestroy()
    }
}
