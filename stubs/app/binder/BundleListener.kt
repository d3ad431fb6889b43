// Stand-in for a Play services AIDL callback interface (not served): receives Bundles.
package app.binder

import android.os.Bundle

interface BundleListener {
    fun onResult(bundle: Bundle?)
    fun onEvent(bundle: Bundle?)
}
