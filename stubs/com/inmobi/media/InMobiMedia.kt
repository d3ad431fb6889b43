// Stand-ins for InMobi SDK internals (not served, obfuscated names): the steps the app's merged runnables and click handlers call; the stand-in SDK has no ads, so they do nothing.
package com.inmobi.media

import android.content.Context
import android.view.View
import com.inmobi.commons.core.configs.AdConfig
import org.json.JSONObject

class h_2
class N4_2
class Nc
class f6_2

class C7_2 { companion object { fun a(url: String?, owner: C7_2?, body: JSONObject?, text: String?) {} } }

class Mc { companion object { fun b(owner: h_2?, config: AdConfig?, listener: Nc?, tracker: N4_2?) {} } }

class m6_2 { companion object { fun a(owner: m6_2?, context: Context?, text: String?, listener: f6_2?) {} } }

class O6_2 { companion object { fun a(owner: O6_2?, view: View?) {} } }

class k2_2 { companion object { fun a(owner: k2_2?, view: View?) {} } }

class o8 { companion object { fun a(owner: o8?, view: View?) {} } }

/** Purchases update hook of the SDK. */
object Y9_2 { fun a(result: Any?, purchases: List<*>?) {} }
