/*
 * Shows a created collection over the lock screen, opened by a notification whose intent carries
 * the collection as JSON plus the notification id. onCreate inflates the binding, sets the
 * lock-screen window flags and then renders the launching intent; onNewIntent renders any later
 * intent in the same activity. showCollection parses the JSON, fills the text and image, and wires
 * two buttons: one cancels the notification and closes, the other opens the collection. If the
 * JSON cannot be parsed, the notification is cancelled and the activity closes. onRestart asks the
 * system to dismiss the keyguard.
 */
package com.milerio.animal.aimix.notification.lockscreen

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.media.ViewUtils
import com.milerio.animal.aimix.data.local.entity.Collection
import com.google.gson.Gson
import databinding.LockscreenBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import r3.g_2
import util.imageBaseUrl

/**
 * Represents the Activity holding the Notification Lockscreen.
 */
class NLSActivity : AppCompatActivity() {
  
  /**
   * Set in onCreate before the first showCollection call; while it is null, showCollection fills
   * no views.
   */
  var binding: LockscreenBinding? = null
  
  /**
   * Cancels the notification that opened this screen and closes the activity with no animation.
   */
  fun dismissNotification(idNotification: Int) {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    notificationManager.cancel(idNotification)

    // API 34 and up use overrideActivityTransition; older versions use overridePendingTransition,
    // both with zero animations.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      finish()
      overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, 0)
    } else {
      finish()
      overridePendingTransition(0, 0)
    }
  }
  
  /**
   * Fetches the created collection from a serialized JSON representation,
   * and loads it on the lockscreen.
   */
  
  fun showCollection(intent: Intent) {
    val jsonCollection = intent.getStringExtra("dataNotification")
    // Falls back to NO_ID (0) when the extra is absent, so a later cancel targets id 0.
    val idNotification = intent.getIntExtra("idNotification", NO_ID)
    
    // A parse exception cancels the notification and finishes the activity, and the result becomes
    // null so nothing below runs.
    val collection: Collection? = try {
      Gson().fromJson(jsonCollection, Collection::class.java)
    } catch (e: Exception) {
      dismissNotification(idNotification)
      null
    }
    
    // Only populate the UI if the collection was parsed
    if (collection != null && jsonCollection != null) {
      binding?.let { bind ->
        ViewUtils.pool(bind.buttonCamera, 0) { dismissNotification(idNotification) }
        ViewUtils.pool(bind.buttonUnlock, 0) { openCollection(this, jsonCollection, idNotification) }
        
        // For example, dna1 named "Cat" and dna2 named "Dog" give "Cat + Dog = ????????".
        val dnaString =
          buildString {
            append(collection.dna1.name)
            append(" + ")
            append(collection.dna2.name)
            append(" = ????????")
          }
        
        bind.textView17.setText(dnaString)
        
        // Base and image path are joined with no separator, so any slash must come from one of the
        // two parts.
        val imageUrl = "${imageBaseUrl(this@NLSActivity)}${collection.imgCouple}"
        val target = com.bumptech.glide.b_2.b(this@NLSActivity).e(this@NLSActivity)
          .i(Drawable::class.java)
          .F(imageUrl)
          .s()
          .w(g_2(CenterCrop(), RoundedCorners(20)), true)
          .m()
          .C(bind.imageView7)
        target.c.c = true
        target.i()
      }
    }
  }
  
  /**
   * Re-renders the same activity with the new notification's data.
   */
  override fun onNewIntent(intent: Intent) {
    showCollection(intent)
    super.onNewIntent(intent)
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    
    // Stored before showCollection at the end of onCreate, because showCollection reads it.
    val bind = LockscreenBinding.inflate(layoutInflater, null, false)
    binding = bind
    setContentView(bind.root)
    
    window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    window.clearFlags((WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON))
    
    // API 27 and up use the activity methods; older versions use window flags, which also dismiss
    // the keyguard.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
      setShowWhenLocked(true)
      setTurnScreenOn(true)
    } else {
      window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
      window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
      window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
    }
    
    showCollection(intent)
    
    lifecycleScope.launch(Dispatchers.Main) {
      val collections = InjectHiltService.getCollections(this@NLSActivity)
    }
  }
  
  /**
   * On return after the activity was stopped, API 26 and up request keyguard dismissal with no
   * callback.
   */
  override fun onRestart() {
    super.onRestart()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
      keyguardManager.requestDismissKeyguard(this, null)
    } else {
      window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
    }
  }
  
  companion object {
    /**
     * Default notification id when the intent has no "idNotification" extra.
     */
    const val NO_ID: Int = 0
  }
}
