/*
 * Base for view-binding screens: a final onCreate runs the abstract hooks in a fixed order,
 * inflating binding first so every later hook can use it. A final onResume hides the system bars
 * again each time the screen resumes.
 */
package com.tellarex.umaxfoa.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BFOActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B

    abstract fun inflateBinding(): B
    abstract fun setupViews()
    abstract fun enableBackCallback()
    abstract fun setupListeners()

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Super receives null, not savedInstanceState, so the base activity restores no saved
        // state when it is recreated.
        super.onCreate(null)
        binding = inflateBinding()
        setContentView(binding.root)
        setupViews()
        enableBackCallback()
        setupListeners()
    }

    final override fun onResume() {
        super.onResume()
        // On API 30 and above both bar types are hidden through the insets controller, and a swipe
        // shows them briefly. Older versions use the deprecated immersive-sticky flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        }
    }
}
