package com.milerio.animal.aimix.notification.lockscreen

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.repository.CollectionDao
import com.milerio.animal.aimix.data.local.entity.Collection
import org.koin.core.context.GlobalContext
import startup.AppUpdateManagerHolder

/**
 * Opens the teased collection: the launcher activity gets its JSON as "d0" (as a notification tap
 * delivers it), and the lock screen is dismissed with its notification.
 */
fun openCollection(activity: NLSActivity, jsonCollection: String, idNotification: Int) {
    val intent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_LAUNCHER)
        component = ComponentName(activity.packageName, AppUpdateManagerHolder.launcherClassName)
        putExtra("from", "From NotificationLockScreen")
        putExtra("d0", jsonCollection)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    activity.startActivity(intent)
    activity.dismissNotification(idNotification)
}

/** Reaches the stored collections from the lock screen, which Koin does not inject. */
object InjectHiltService {
    /** The favourite and recent collections kept in the database. */
    suspend fun getCollections(context: Context): List<Collection> {
        val repository = GlobalContext.get().get<CollectionDao>()
        return repository.getCollections("favorite_data") + repository.getCollections("recent_data")
    }
}
