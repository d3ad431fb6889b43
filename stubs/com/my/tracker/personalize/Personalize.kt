// Stand-ins for myTracker's personalize API (not served): no request is sent, so no answer comes.
package com.my.tracker.personalize

class PersonalizeRequest
class PersonalizeResponse

class PersonalizeApiClient {
    interface OnCompleteListener
    companion object {
        fun a(client: PersonalizeApiClient?, listener: OnCompleteListener?, request: PersonalizeRequest?, url: String?) {}
        fun c(client: PersonalizeApiClient?, listener: OnCompleteListener?, request: PersonalizeRequest?, response: PersonalizeResponse?) {}
    }
}
