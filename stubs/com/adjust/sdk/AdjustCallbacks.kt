// Stand-ins for the Adjust SDK (not served): its tracking results and the listeners told of them; the stand-in tracks nothing, so no result arrives.
package com.adjust.sdk

class AdjustAttribution
class AdjustEventSuccess
class AdjustEventFailure
class AdjustSessionSuccess
class AdjustSessionFailure

interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdjustAttribution)
}

interface OnEventTrackingSucceededListener {
    fun onEventTrackingSucceeded(eventSuccess: AdjustEventSuccess)
}

interface OnEventTrackingFailedListener {
    fun onEventTrackingFailed(eventFailure: AdjustEventFailure)
}

interface OnSessionTrackingSucceededListener {
    fun onSessionTrackingSucceeded(sessionSuccess: AdjustSessionSuccess)
}

interface OnSessionTrackingFailedListener {
    fun onSessionTrackingFailed(sessionFailure: AdjustSessionFailure)
}
