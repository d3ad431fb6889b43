package com.milerio.animal.aimix.ui.activities

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.bindings.LottieDialogBinding
import app.common.HttpRequestHelper
import app.core2.ScheduleCallback
import app.ui.handlers.MainSoundLoader
import app.ui.handlers.UiClickHandler
import app.update.AppUpdateController
import app.wallpaper.SwitchProvider
import app.worker.TaskDispatcher
import appupdate.ui.AppUpdateListener
import appupdate.ui.UpdateCallback
import appupdate.ui.UpdateViewModel
import com.milerio.animal.aimix.R
import com.milerio.animal.aimix.base.BaseActivity
import com.milerio.animal.aimix.utils.MediaCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import requests.RequestCallback
import requests.RequestParams
import scheduling.EventRunnable

/**
 * The main screen (started by the splash with SINGLE_TOP and by the notification flow with
 * CLEAR_TOP): a NavHost whose graph (R.xml.nav_main) starts at HomeFragment. It loads the click
 * sounds; its loadingDialog is BaseActivity's. It checks for an in-app update: an available one is
 * offered in the update prompt (dialog_lottie, SwitchProvider kind 12; UiClickHandler kind 8), a
 * downloaded one offers the restart (snackbar), and an update already in progress resumes on each
 * resume (UpdateCallback kind 1). It asks the developer's server for its config, whose answer
 * (TaskDispatcher kind 10) may show a dialog.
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
        requestServerConfig()
    }

    /** The answer reaches kind 10 on the main thread; a failed request hands on no payload and shows nothing. */
    private fun requestServerConfig() {
        val request = RequestParams(MediaCacheManager.localUrl(getString(R.string.server_config_url)))
        request.callback = RequestCallback(this, getString(R.string.store_name))
        lifecycleScope.launch(Dispatchers.IO) {
            val json = runCatching { JSONObject(HttpRequestHelper.execute(request).body!!.string()) }.getOrNull()
            withContext(Dispatchers.Main) { TaskDispatcher(10, ScheduleCallback(0).apply { payload = json }, request).run() }
        }
    }

    private fun checkUpdate() {
        val vm = updateVm
        val prompt = SwitchProvider(this, 12)() as LottieDialogBinding
        vm.updateDialog = Dialog(this).apply {
            setContentView(prompt.root)
            window?.setBackgroundDrawable(ColorDrawable(0))
        }
        prompt.firstText.setOnClickListener {
            vm.updateDialog.dismiss()
            vm.updateInfo?.let { UpdateViewModel.startUpdate(this, updateManager, z6.a_2(it), vm.updateType()) }
        }
        prompt.secondText.setOnClickListener { vm.updateDialog.dismiss() }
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
