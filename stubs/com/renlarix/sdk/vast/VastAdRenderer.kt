// Stand-in for the renamed ad SDK's VAST renderer (not served): no ad to render.
package com.renlarix.sdk.vast

class VastAdRenderer { companion object { fun a(renderer: VastAdRenderer?): Any? = null } }
