package app.ui.screens

import androidx.lifecycle.DefaultLifecycleObserver
import com.milerio.animal.aimix.ui.customs.SlideImageView
import factories.ObserverFactory

/**
 * Lifecycle observer of a SlideImageView (SwitchProvider kind 1): auto-advances its pager while the
 * owner is resumed, the same observer ObserverFactory kind 1 builds.
 */
class SlideController(view: SlideImageView) :
    DefaultLifecycleObserver by (ObserverFactory(view, 1)() as DefaultLifecycleObserver)
