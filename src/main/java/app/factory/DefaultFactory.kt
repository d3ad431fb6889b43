/*
 * All three accessors return the same PurchaseManager singleton whatever the kind. currentSession
 * copies the state into a new LiveData, so later purchases do not update it; a null purchase state
 * reads as false.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing2.PurchaseManager

/**
 * Gives the premium screen and its helpers the single PurchaseManager, under each name they ask
 * it by. kind is the factory's slot; 2 is the PurchaseManager, the only one made here.
 */
class DefaultFactory(val kind: Int) {
    fun manager(): PurchaseManager = PurchaseManager.getInstance()

    fun create(): PurchaseManager = manager()

    fun getPreferences(): PurchaseManager = manager()

    /** The premium state as it is now; its value is true only for a premium user. */
    fun currentSession(): LiveData<Boolean> = MutableLiveData(manager().isPurchased() == true)
}
