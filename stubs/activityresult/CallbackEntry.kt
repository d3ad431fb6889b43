// Renamed name of androidx.activity's ActivityResultRegistry.CallbackAndContract (private in the served library): a registered result callback.
package activityresult

import androidx.activity.result.ActivityResultCallback

/**
 * Holds no contract, unlike androidx's CallbackAndContract.
 */
class CallbackEntry(@JvmField val callback: ActivityResultCallback<Any?>?)
