package app.nativebanner

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * The native-ad dialog of NativeBannerAdHelper (SwitchProvider kind 10): its views are bound by
 * SwitchProvider kind 9 (DialogAdBinding), its close button dismisses it (ClickDispatcher kind 10).
 */
class NativeBannerDialog(activity: FragmentActivity, val lifecycleOwner: LifecycleOwner) : Dialog(activity)
