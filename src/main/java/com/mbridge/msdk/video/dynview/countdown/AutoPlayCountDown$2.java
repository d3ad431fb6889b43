/*
 * Drives an on-screen auto-play countdown label and its metrics. Each tick stores the remaining
 * whole seconds on the owning AutoPlayCountDown, then rewrites the TextView with a phrase in the
 * device language. It also bumps a tick counter on that same object and, when the report flag is
 * "1", sends a heartbeat event carrying both values. When the countdown ends, the campaign is
 * marked with the auto-play show type and control passes back to the owner with the captured
 * finish parameters.
 */
package com.mbridge.msdk.video.dynview.countdown;

import android.text.TextUtils;
import android.widget.TextView;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.metrics.ReportParams;
import com.mbridge.msdk.foundation.tools.DeviceUtils;

import java.util.Map;

final class AutoPlayCountDown$2 implements com.mbridge.msdk.video.dynview.listener.timer.CountDownListener {
    final /* synthetic */ TextView textView;
    final /* synthetic */ String reportFlag;
    final /* synthetic */ CampaignEx campaign;
    final /* synthetic */ Map finishParams;
    final /* synthetic */ AutoPlayCountDown countDown;

    /**
     * All five values are captured once at creation and read on every tick or at finish; the
     * countdown object holds the shared counters.
     */
    public AutoPlayCountDown$2(AutoPlayCountDown countDown, TextView textView, String reportFlag, CampaignEx campaign, Map finishParams) {
        this.countDown = countDown;
        this.textView = textView;
        this.reportFlag = reportFlag;
        this.campaign = campaign;
        this.finishParams = finishParams;
    }

    @Override
    public final void onTick(long time) {
        // Milliseconds are truncated to whole seconds, so 4999 becomes 4, and the label then shows
        // the value read back from the owner.
        AutoPlayCountDown.setLeftOverCountTime(this.countDown, (int) (time / 1000));
        time = AutoPlayCountDown.getLeftOverCountTime(this.countDown);
        // Label text is chosen by the device language
        String text = DeviceUtils.getLanguage(this.textView.getContext());
        // Chinese codes containing TW or HK get the traditional-character phrase; any other zh
        // code gets the simplified one.
        if (text.startsWith("zh")) {
            if (!text.contains("TW") && !text.contains("HK")) {
                text = time + " 秒后自动播放";
            } else {
                text = time + " 秒後自動播放";
            }
        } else {
            if (text.startsWith("ja")) {
                text = time + " 秒後自動的に再生 ";
            } else {
                if (text.startsWith("de")) {
                    StringBuilder stringBuilder = new StringBuilder("Automatische Wiedergabe nach ");
                    stringBuilder.append(time);
                    stringBuilder.append(" Sekunden");
                    text = stringBuilder.toString();
                } else {
                    if (text.startsWith("ko")) {
                        text = time + " 초 후 자동 재생 ";
                    } else {
                        if (text.startsWith("fr")) {
                            StringBuilder stringBuilder2 = new StringBuilder("Lecture de vidéo dans ");
                            stringBuilder2.append(time);
                            stringBuilder2.append(" secondes");
                            text = stringBuilder2.toString();
                        } else {
                            if (text.startsWith("ar")) {
                                text = com.android.billingclient.api.a_2.l(" \u062b\u0648\u0627\u0646",
                                        "\u0644\u0639\u0628 \u062a\u0644\u0642\u0627\u0626\u064a\u0627 \u0628\u0639\u062f ", time);
                            } else {
                                if (text.startsWith("ru")) {
                                    StringBuilder stringBuilder4 = new StringBuilder("Автовоспроизведение через ");
                                    stringBuilder4.append(time);
                                    stringBuilder4.append(" секунд");
                                    text = stringBuilder4.toString();
                                } else {
                                    // Any language not matched above falls back to English, for
                                    // example "Auto play after 4 s".
                                    StringBuilder stringBuilder5 = new StringBuilder("Auto play after ");
                                    stringBuilder5.append(time);
                                    stringBuilder5.append(" s");
                                    text = stringBuilder5.toString();
                                }
                            }
                        }
                    }
                }
            }
        }
        this.textView.setText(text);
        // Counts ticks rather than seconds elapsed, so after the third tick the reported value is
        // 3.
        AutoPlayCountDown.setCountTimeForReport(this.countDown, AutoPlayCountDown.getCountTimeForReport(this.countDown) + 1);
        // Reporting is skipped when the flag is null, empty or anything other than exactly "1".
        if (!TextUtils.isEmpty(this.reportFlag)) {
            if (this.reportFlag.equals("1")) {
                ReportParams params = new ReportParams();
                params.add("type", "choseFromTwoHeartbeat");
                params.add("xtSecond", String.valueOf(AutoPlayCountDown.getCountTimeForReport(this.countDown)));
                // Sends the remaining seconds just stored for this tick alongside the tick count.
                params.add("autoPlayCountDownTime", String.valueOf(AutoPlayCountDown.getLeftOverCountTime(this.countDown)));
                com.mbridge.msdk.video.module.report.VideoModuleReporter.report("2000103", this.campaign, params);
            }
        }
    }

    @Override
    public final void onFinish() {
        // The show type is set before the owner's finish handler runs, so the campaign already
        // carries it when that handler is called.
        this.campaign.setShowType(com.mbridge.msdk.foundation.same.report.metrics.ReportConstants.AUTO_PLAY_SHOW_TYPE);
        AutoPlayCountDown.onCountDownFinish(this.countDown, this.finishParams);
    }
}
