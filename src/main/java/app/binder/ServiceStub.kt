/*
 * Receives binder calls for a callback interface and routes them to a BundleListener. For codes
 * within the app range, onTransact checks the interface token. For higher codes it first tries
 * Binder's own handling. Codes 2 and 3 unmarshal an optional Bundle, reject leftover parcel data,
 * and call onResult or onEvent; all other codes return false. Subclasses must also be
 * BundleCallbackStub, because the cast fails otherwise.
 */
package app.binder

import android.os.BadParcelableException
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import app.callback.BundleCallbackStub

abstract class ServiceStub : Binder(), IInterface {
    companion object {
        /**
         * Codes above this value go to Binder.onTransact first, and the interface token is not
         * checked for them.
         */
        private const val MAX_TRANSACT_CODE = 16777215
    }

    final override fun onTransact(
        code: Int,
        data: Parcel,
        reply: Parcel?,
        flags: Int
    ): Boolean {
        if (code > MAX_TRANSACT_CODE) {
            if (super.onTransact(code, data, reply, flags)) {
                return true
            }
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from
            // interfaceDescriptor.
            data.enforceInterface(interfaceDescriptor)
        }
        val callback: BundleListener = this as BundleCallbackStub
        when (code) {
            2 -> {
                // A leading int of 0 marks a null Bundle; any nonzero value means a Bundle
                // follows.
                val _arg0: Bundle? = if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data)
                } else {
                    null
                }
                run {
                    // Unread bytes mean the sender wrote a different layout, so the call fails
                    // instead of being half-read.
                    val dataSize = data.dataAvail()
                    if (dataSize > 0) {
                        throw BadParcelableException("Parcel data not fully consumed, unread size: $dataSize")
                    }
                }
                callback.onResult(_arg0)
                return true
            }
            3 -> {
                val _arg0: Bundle? = if (data.readInt() != 0) {
                    Bundle.CREATOR.createFromParcel(data)
                } else {
                    null
                }
                run {
                    val dataSize = data.dataAvail()
                    if (dataSize > 0) {
                        throw BadParcelableException("Parcel data not fully consumed, unread size: $dataSize")
                    }
                }
                callback.onEvent(_arg0)
                return true
            }
        }
        return false
    }

    final override fun asBinder(): IBinder = this
}
