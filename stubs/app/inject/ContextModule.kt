// Stand-ins for a Dagger context module and its package-name provider (Firebase/Play internals, not served).
package app.inject

import android.content.Context

class ContextModule(@JvmField val context: Context)

interface PackageNameProvider {
    fun get(): String
}
