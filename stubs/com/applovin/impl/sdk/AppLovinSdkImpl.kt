// Stand-ins for AppLovin SDK internals (not served, obfuscated names): a cache with its events, an event handler and the SDK object; the stand-in caches nothing.
package com.applovin.impl.sdk

import java.io.File

class c_2 {
    class a_2
    class c_3
    /** Told of cache events. */
    interface b_2 { fun a(event: a_2) }
    companion object { fun b(cache: c_2?, file: File?, entry: c_3?, event: a_2?) {} }
}

class d_2 { companion object { @JvmStatic fun d(handler: d_2?, event: c_2.a_2?) {} } }

class j_2
