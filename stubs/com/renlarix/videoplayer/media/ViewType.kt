// Stand-in for the renamed ad SDK's player view kind (not served).
package com.renlarix.videoplayer.media

enum class ViewType { SURFACE_VIEW }
