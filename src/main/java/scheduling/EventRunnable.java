/*
 * Packs many unrelated one-method callbacks into one class. Each instance stores a kind number and
 * a payload, and whichever interface method the caller invokes casts the payload to the type it
 * expects and forwards to it. Methods with several bodies switch on kind, so kind and payload type
 * must be chosen together at construction; a mismatched pair fails with a ClassCastException when
 * the callback fires. The bodies cover event-store upkeep, crash report upload results, ad SDK
 * events, media player listener updates, audio time conversion and display refresh rate tracking.
 */
package scheduling;

import analytics.AnalyticsListener;
import analytics.EventEvent;
import analytics.MetricsCollector;

import appupdate.ui.UpdateCallback;

import common.Util;

import app.core.SyncLock;

import crashreports.InstanceIdClient;

import diagnostics.DiagnosticLogger;

import display.DisplayListener;

import extractor.AudioStreamInfo;
import extractor.TimestampConverter;

import app.ui.handlers.UiClickHandler;

import instrument.CrashReport;

import metrics.DropReason;

import player.PlaybackFailure;
import player.PlayerDeviceInfo;
import player.PlayerHolder;
import player.PlayerListener;
import player.PlayerMetadata;

import queries.ContextQuery;

import reports.ReportResult;
import reports.ReportTaskFactory;

import results.ResultUtils;

import runtime.EventContext;

import source.LoadData;
import source.LoadInfo;

import storage.SqliteEventStore;
import storage.StoreFunction;

import sync.GuardedWork;

import text.SubtitleCues;

import util.ListenerEvent;
import util.Logger;

import video.FrameReleaseHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;

import com.applovin.impl.tl;
import com.facebook.internal.n_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.renlarix.sdk.AdController;
import com.renlarix.sdk.AdLifecycleEvent;
import com.renlarix.sdk.AdLifecycleEventListener;
import com.renlarix.sdk.ExtendedAdType;
import com.renlarix.sdk.RenlaRixInterstitialAd;
import com.renlarix.sdk.RenlaRixOmniAd;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.renlarix.sdk.internal.Callback;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.l;
import com.my.target.m_2;
import com.my.target.s4_2;
import com.my.target.t_2;
import com.my.tracker.obfuscated.b3_2;
import com.my.tracker.obfuscated.j0_2;
import com.my.tracker.obfuscated.m2_2;
import com.my.tracker.obfuscated.q_2;
import com.my.tracker.obfuscated.r2_2;
import com.unity3d.ads.IUnityAdsTokenListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public final class EventRunnable
        implements GuardedWork, TimestampConverter, StoreFunction, Continuation, OnSuccessListener, ListenerEvent,
        DisplayListener, com.applovin.impl.sdk.c_2.b_2, n_2,
        IUnityAdsTokenListener, AdLifecycleEventListener, Callback, l.b_2, OnCompleteListener, q_2 {

    // Selects which body the shared callback methods run.
    public final int kind;
    /**
     * Target object of the callback; its required type depends on kind and on which method is
     * called.
     */
    public final Object payload;

    /**
     * Fixes kind 16, whose invoke body copies the load's data type into a metrics collector; only
     * loadData is kept.
     */
    public EventRunnable(EventEvent eventEvent, LoadInfo loadInfo, LoadData loadData, IOException error, boolean canceled) {
        this.kind = 16;
        this.payload = loadData;
    }

    public EventRunnable(EventEvent eventEvent, Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Same as the three-argument form but without an event; callers pick kind to match the
     * payload.
     */
    public EventRunnable(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // sync.GuardedWork
    public final Object execute() {
        switch (this.kind) {
            case 0:
                Uploader uploader = (Uploader) this.payload;
                // Kind 0 expects an Uploader payload and works on its metrics store.
                SqliteEventStore metricsStore = (SqliteEventStore) uploader.metricsStore;
                SQLiteDatabase database = metricsStore.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the dropped-event rows and stamping the upload time share one
                    // transaction, so either both persist or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + metricsStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                ConfigSettings configSettings = (ConfigSettings) this.payload;
                // Any other kind expects ConfigSettings, and every context the query returns is
                // scheduled again with attempt 1 and the flag false.
                for (EventContext eventContext : (Iterable<EventContext>)
                        ((SqliteEventStore) configSettings.eventStore).inTransaction(new ContextQuery(20))) {
                    configSettings.workScheduler.schedule(eventContext, 1, false);
                }
                return null;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.kind) {
            case 5:
                InstanceIdClient instanceIdClient =
                        (InstanceIdClient) this.payload;
                // The getClass call only forces a null check on the payload.
                instanceIdClient
                        .getClass();
                if (task.isSuccessful()) {
                    ReportResult result = (ReportResult) task.getResult();
                    DiagnosticLogger logger = DiagnosticLogger.instance;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId);
                    File file = result.reportFile;
                    // The task still counts as enqueued when the file cannot be deleted; only a
                    // failed task yields false.
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.getPath());
                        return true;
                    }
                    logger.warn(null, "Crashlytics could not delete report file: " + file.getPath());
                    return true;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return false;
            case 6:
                // Kind 6 hands back the task from the payload factory for chaining.
                return (Task) ((ReportTaskFactory) this.payload).call();
            default:
                ((Runnable) this.payload).run();
                // Other kinds run the payload for its side effect and continue with an already
                // completed task holding null.
                return Tasks.forResult(null);
        }
    }

    @Override // com.unity3d.ads.IUnityAdsTokenListener
    public final void onUnityAdsTokenReady(String str) {
        String token;
        SignalCallbacks signalCallbacks = (SignalCallbacks) this.payload;
        // Null tokens are replaced, so the signal callback always receives a non-null string.
        if (str == null) {
            token = "";
        } else {
            token = str;
        }
        signalCallbacks.onSuccess(token);
    }

    @Override
    public final long toPresentationTime(long timeUs) {
        AudioStreamInfo streamInfo = (AudioStreamInfo) this.payload;
        // Multiplies before dividing by one million so the integer division keeps sub-second
        // precision, then clamps to the last valid sample index; for example, 44100 Hz at 500000
        // us gives 22050.
        return Util.clamp((streamInfo.sampleRate * timeUs) / 1000000, 0L, streamInfo.totalSamples - 1);
    }

    @Override
    public final void a(Object first, Object second) {
        r2_2 entry = (r2_2) first;
        b3_2 details = (b3_2) second;
        ((m2_2) this.payload).b(entry, details);
    }

    @Override // com.applovin.impl.sdk.c_2.b_2
    public final void a(com.applovin.impl.sdk.c_2.a_2 event) {
        com.applovin.impl.sdk.d_2.d((com.applovin.impl.sdk.d_2) this.payload, event);
    }

    @Override // com.renlarix.sdk.AdLifecycleEventListener
    public final void onAdLifecycleEvent(AdLifecycleEvent adLifecycleEvent,
            ExtendedAdType extendedAdType, Map map) throws Throwable {
        ((AdController) this.payload)
                .onAdLifecycleEvent(adLifecycleEvent, extendedAdType, map);
    }

    @Override // com.my.target.l.b_2
    public final void a(t_2 source, m_2 result) {
        ((BaseInterstitialAd) this.payload).a((s4_2) source,
                result);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 8:
                ((UiClickHandler) this.payload).invoke(obj);
                return;
            // Kind 9 and every other kind except 8 forward to an UpdateCallback in the same way.
            case 9:
                ((UpdateCallback) this.payload).invoke(obj);
                return;
            default:
                ((UpdateCallback) this.payload).invoke(obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        j0_2.b_2.b((j0_2.c_2) this.payload, task);
    }

    @Override // storage.StoreFunction
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                // Kind 4 walks every row and records each one as dropped with MESSAGE_TOO_OLD,
                // reading an int from column 0 and a string from column 1.
                Cursor cursor = (Cursor) obj;
                SqliteEventStore eventStore = (SqliteEventStore) this.payload;
                eventStore.getClass();
                while (cursor.moveToNext()) {
                    eventStore.recordDropped(cursor.getInt(0), DropReason.MESSAGE_TOO_OLD, cursor.getString(1));
                }
                return null;
            default:
                // Any other kind forwards the payload and the argument to the ad SDK helper.
                return com.applovin.impl.sdk.ad.b_2.V(
                        (com.applovin.impl.sdk.ad.e_2) this.payload, (tl) obj);
        }
    }

    @Override // com.renlarix.sdk.internal.Callback
    public final void call(Object obj) {
        // Kinds 24 and 25 select the interstitial and omni ad handlers; any other kind treats the
        // payload as a rewarded ad.
        switch (this.kind) {
            case 24:
                RenlaRixInterstitialAd.e((RenlaRixInterstitialAd) this.payload, (String) obj);
                return;
            case 25:
                RenlaRixOmniAd.i((RenlaRixOmniAd) this.payload, (String) obj);
                return;
            default:
                RenlaRixRewardedAd.d((RenlaRixRewardedAd) this.payload, (String) obj);
                return;
        }
    }

    @Override // com.facebook.internal.n_2
    public final void b(boolean enabled) {
        // The payload is the crash report path; nothing happens unless enabled is true.
        String reportPath = (String) this.payload;
        if (enabled) {
            try {
                CrashReport crashReport = new CrashReport(reportPath);
                // Only reports with both a parsed header and a body are written; any Exception
                // while parsing or writing is ignored, so this callback does not throw it.
                if (crashReport.header != null && crashReport.body != null) {
                    ResultUtils.writeFile(crashReport.fileName, crashReport.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Applies one update to the listener obj using the payload value. Kinds 11 to 15 call
     * PlayerListener methods, while 16, 17 and the rest write into a MetricsCollector, so obj must
     * be one for those kinds.
     */
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 11:
                ((PlayerListener) obj).onMediaMetadataChanged((PlayerMetadata) this.payload);
                return;
            case 12:
                ((PlayerListener) obj).onCues((SubtitleCues) this.payload);
                return;
            case 13:
                ((PlayerListener) obj).onMediaMetadataChanged(((PlayerHolder) this.payload).player.mediaMetadata);
                return;
            case 14:
                ((PlayerListener) obj).onMetadata((Metadata) this.payload);
                return;
            case 15:
                ((PlayerListener) obj).onDeviceInfoChanged((PlayerDeviceInfo) this.payload);
                return;
            case 16:
                ((MetricsCollector) ((AnalyticsListener) obj)).lastDataType = ((LoadData) this.payload).dataType;
                return;
            case 17:
                ((MetricsCollector) ((AnalyticsListener) obj)).pendingFailure = (PlaybackFailure) this.payload;
                return;
            default:
                // The default kind adds the payload's dropped and rendered counts to the
                // collector's running totals rather than replacing them.
                MetricsCollector collector = (MetricsCollector) ((AnalyticsListener) obj);
                collector.droppedFrames += ((SyncLock) this.payload).droppedCount;
                collector.playedFrames += ((SyncLock) this.payload).renderedCount;
                return;
        }
    }

    public final void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.payload;
        helper.getClass();
        if (display != null) {
            // Converts the refresh rate in Hz to a frame period in nanoseconds; at 60 Hz that is
            // 16666666 ns, with the offset set to 80% of it, 13333333 ns.
            long refreshRate = (long) (1.0E9d / display.getRefreshRate());
            helper.frameIntervalNs = refreshRate;
            helper.frameOffsetNs = (refreshRate * 80) / 100;
            return;
        }
        // Without a display, both fields are reset to the same fixed value instead of keeping
        // stale timing.
        Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        helper.frameIntervalNs = -9223372036854775807L;
        helper.frameOffsetNs = -9223372036854775807L;
    }
}
