// Stand-in for Crashlytics' UserMetadata (Firebase not served): the user id and its store.
package userdata

import java.util.concurrent.atomic.AtomicMarkableReference

class UserMetadata(@JvmField val metaDataStore: Any?) {
    @JvmField val userId = AtomicMarkableReference<String?>(null, false)
}
