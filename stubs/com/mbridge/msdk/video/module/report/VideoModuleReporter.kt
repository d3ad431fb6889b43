// Stand-in for Mintegral's video reporter (not served): no report server, nothing is sent.
package com.mbridge.msdk.video.module.report

import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.foundation.same.report.metrics.ReportParams

object VideoModuleReporter {
    @JvmStatic fun report(key: String?, campaign: CampaignEx?, params: ReportParams?) {}
}
