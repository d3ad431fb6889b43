// Stand-in for FirebaseRemoteConfig's set-settings task (Firebase not served), under its renamed name: keeps the
// settings in the metadata.
package B7

import java.util.concurrent.Callable

class a_2(private val kind: Int, private val remoteConfig: d_2, private val settings: i_2) : Callable<Any?> {
    override fun call(): Any? {
        remoteConfig.g.h.setConfigSettings(settings.b, settings.c)
        return null
    }
}
