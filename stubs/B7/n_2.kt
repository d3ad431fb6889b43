// Stand-in for Firebase Remote Config's RemoteConfigComponent (Firebase not served), under its renamed name: keeps
// the default FirebaseRemoteConfig instance, on the application context.
package B7

import com.milerio.animal.aimix.App

class n_2 {
    private var default: d_2? = null

    /** getDefault() */
    @Synchronized
    fun a(): d_2 = default ?: d_2(App.appContext!!.applicationContext).also { default = it }
}
