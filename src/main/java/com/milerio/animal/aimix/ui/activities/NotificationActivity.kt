package com.milerio.animal.aimix.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.home.CollectionViewModel
import app.ui.handlers.NotificationSoundLoader
import com.milerio.animal.aimix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The entry of a notification tap (started by the splash with the notification data): a NavHost
 * whose graph (R.xml.nav_notification) starts at BaseNotificationFragment, which opens the
 * evolution of the collection in the intent.
 */
class NotificationActivity : AppCompatActivity() {

    val mainViewModel: CollectionViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = R.id.nav_host_notification
        setContentView(container)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_notification)
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_notification, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = NotificationSoundLoader(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
