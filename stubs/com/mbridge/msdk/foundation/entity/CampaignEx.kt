// Stand-in for Mintegral's campaign (not served): holds its show type.
package com.mbridge.msdk.foundation.entity

class CampaignEx {
    var showType = 0
}
