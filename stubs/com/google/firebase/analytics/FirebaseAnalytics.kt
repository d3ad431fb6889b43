// Stand-in for Firebase Analytics (not served): its measurement client (obfuscated) knows no app instance id.
package com.google.firebase.analytics

class FirebaseAnalytics {
    @JvmField val a = Client()

    class Client {
        /** The app instance id (obfuscated); none without the analytics backend. */
        fun zze(): String? = null
    }
}
