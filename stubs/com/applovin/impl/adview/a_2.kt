// Stand-in for an AppLovin SDK ad-view internal (not served, obfuscated): nothing to do without an ad.
package com.applovin.impl.adview

class a_2 { companion object { fun n(view: a_2?, first: String?, second: String?) {} } }
