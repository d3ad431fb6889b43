/*
 * Handles the screen shown when the app opens from a notification. It reads a JSON-encoded
 * Collection from the hosting activity's intent and parses it with Gson. It then observes a result
 * on the previous back stack entry, navigates to the evolution screen with the parsed collection,
 * and loads three animal lists the first time. Missing or unparseable data sends the user to
 * MainActivity instead. With no attached activity, the fragment builds a launcher intent aimed at
 * the class named by AppUpdateManagerHolder. onDestroy removes the back-stack observers registered
 * here.
 */
package com.milerio.animal.aimix.ui.fragments

import com.milerio.animal.aimix.R
import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import base.BaseFragment
import bindingcore.BindingRoot
import com.milerio.animal.aimix.App
import com.milerio.animal.aimix.data.local.entity.Collection
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.milerio.animal.aimix.ui.activities.NotificationActivity
import com.google.gson.Gson
import app.semaphore.ViewClickLambda
import layouts.FrameBinding
import nav.NavigationHelper
import observers.ObserverAdapter
import app.evolution.NotificationToEvolutionDirections
import startup.AppUpdateManagerHolder

class BaseNotificationFragment : BaseFragment<FrameBinding>() {


    override fun handleNotificationIntent() {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            // The cast sits outside the try, so a host other than NotificationActivity throws
            // instead of falling back.
            val activity = fragmentActivity as NotificationActivity
            // The bundle extra and the string inside it share one key; if either is missing the
            // result is null and the else branch opens MainActivity.
            val collectionRaw =
                activity.intent?.getBundleExtra("data_notification")?.getString("data_notification")

            if (collectionRaw != null) {
                try {

                    // Malformed JSON throws, and Gson returns null for empty input, which makes
                    // the !! below throw. Both cases reach the catch.
                    val collectionObj = Gson().fromJson(collectionRaw, Collection::class.java)
                    // Registered before navigating so the result from the evolution screen is
                    // caught. With no previous entry the safe calls skip it.
                    NavigationHelper.findController(this).previousBackStackEntry?.savedStateHandle
                        ?.b()?.observe(this, ObserverAdapter(4, ViewClickLambda(1, this, activity)))


                    NavigationHelper.navigate(
                        NavigationHelper.findController(this),
                        NotificationToEvolutionDirections(collectionObj!!)
                    )
                    val viewModel = activity.mainViewModel
                    // The isLoaded flag lets the three lists load once per view model, even if
                    // several notifications are opened.
                    if (!viewModel.isLoaded) {
                        viewModel.isLoaded = true
                        viewModel.loadAnimals("ALL")
                        viewModel.loadAnimals("favorite_data")
                        viewModel.loadAnimals("recent_data")
                    }

                } catch (e: Exception) {
                    openMainActivity(activity)
                }

            } else {
                openMainActivity(activity)
            }

        } else {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.putExtra("from", "From NotificationActivity")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val name = App.appContext?.packageName
            if (name != null) {
                // The component is set only when the app context's package name is known;
                // otherwise the intent stays an implicit MAIN/LAUNCHER request.
                intent.component = ComponentName(name, AppUpdateManagerHolder.launcherClassName)
            }
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Starts MainActivity with CLEAR_TOP, then finishes the calling activity so it does not
         * stay on the back stack.
         */
        fun openMainActivity(
            context: AppCompatActivity,
        ) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
            context.finish()
        }
    }

    override fun createBinding(): BindingRoot {
        // Inflated with no parent, so layout params declared on the XML root are not applied.
        val view = layoutInflater.inflate(R.layout.fragment_base_notification, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        return FrameBinding(view as FrameLayout, 8)
    }

    override fun onDestroy() {
        // Removes every observer this fragment placed on the previous entry's result, mirroring
        // the observe in handleNotificationIntent.
        NavigationHelper.findController(this).previousBackStackEntry?.savedStateHandle?.b()?.removeObservers(this)

        super.onDestroy()
    }
}
