// Stand-in for Firebase's FirebaseInstallationsRegistrar (Firebase not served): its component factory gives no installations.
package com.google.firebase.installations

import components.DependencyContainer

object FirebaseInstallationsRegistrar {
    @JvmStatic fun a(container: DependencyContainer): Any? = null
}
