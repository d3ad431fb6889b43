// Stand-in for Firebase's TransportRegistrar (Firebase not served): its component factories give no transport.
package com.google.firebase.datatransport

import components.DependencyContainer

object TransportRegistrar {
    @JvmStatic fun a(container: DependencyContainer): Any? = null
    @JvmStatic fun b(container: DependencyContainer): Any? = null
    @JvmStatic fun c(container: DependencyContainer): Any? = null
}
