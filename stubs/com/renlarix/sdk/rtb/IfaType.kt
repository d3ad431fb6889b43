// Stand-in for the renamed ad SDK's advertising-id type (not served).
package com.renlarix.sdk.rtb

enum class IfaType {
    ANDROID_ID;

    val value: String get() = name.lowercase()
}
