// Renamed name of androidx.lifecycle.ViewModelProvider (F = get(key, class)): hands on to the real provider.
package com.adcolony.sdk

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class K0_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    /** A value the merged roles of this name keep. */
    @JvmField
    var c: Any? = null

    /** get(key, modelClass) */
    fun <T : ViewModel> F(key: String, modelClass: KClass<T>): T = provider.get(key, modelClass.java)
}
