// Stand-in for an IronSource SDK controller internal (not served, obfuscated): nothing to answer without a controller.
package com.ironsource.sdk.controller

import com.ironsource.mg

class v_2 { companion object { fun l(controller: v_2?, message: mg?): Any? = null } }
