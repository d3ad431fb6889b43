// Renamed WorkManager helper (WorkInfo.State name), placed under an IronSource package: plain lookup.
package com.ironsource.adqualitysdk.sdk.network

object A_2 {
    @JvmStatic fun y(state: Int) = com.ironsource.adqualitysdk.sdk.i.A_2.y(state)
}
