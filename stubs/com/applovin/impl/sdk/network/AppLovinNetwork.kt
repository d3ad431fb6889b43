// Stand-ins for AppLovin SDK postback internals (not served, obfuscated names): no postback is sent.
package com.applovin.impl.sdk.network

import com.applovin.sdk.AppLovinPostbackListener

class b_2 { companion object { fun f(service: b_2?, request: d_2?, listener: AppLovinPostbackListener?) {} } }

class d_2
