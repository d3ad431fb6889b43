// Stand-ins for the InMobi SDK (not served): its init step and init listener; the stand-in SDK sets nothing up.
package com.inmobi.sdk

import android.content.Context
import org.json.JSONObject

interface SdkInitializationListener

class InMobiSdk { companion object { fun a(context: Context?, listener: SdkInitializationListener?, accountId: String?, consent: JSONObject?) {} } }
