/*
 * Runs one deferred call chosen by an integer selector, so many different posted tasks share a
 * single Runnable type. Each instance holds up to three arguments whose types depend on the
 * selector. run casts them and then either performs a short sequence inline, such as updating a
 * period-queue tracker or syncing a surface, or forwards them to a static method of a library
 * class. Nothing is checked when the object is built, so a value of the wrong type only fails when
 * run is called.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.AttachedSurfaceControl
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.window.SurfaceSyncGroup

import androidx.fragment.app.C0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentAccess
import androidx.fragment.app.d_2
import androidx.fragment.app.p_2
import androidx.fragment.app.r0_2
import androidx.fragment.app.w0_2

import dialogs.LoadingAdDialog as AdCallback
import app.ads.ResumeAdListener
import app.ads.ResumeAdManager
import app.analytics.PeriodQueueTracker
import app.analytics.SurfaceControlCompat
import app.analytics.SurfaceUpdateTask
import app.collect.ArrayFrozenList
import app.collect.FrozenList
import app.collect.FrozenListBuilder
import app.media.LoadData
import app.media.MediaPeriodKey
import app.media.SourceEventDispatcher
import app.media.SourceEventListener
import app.metrics.LegacyPlaybackAnalytics
import app.playback.LegacyPeriodQueue
import app.playback.PlaybackEngine
import app.playback.PlaybackPeriod
import app.player.TimelinePeriod
import app.ads2.AdController2 as AdPresenter
import app.source.PeriodId
import app.sources.ForwardingListener
import app.support.Assertions
import app.values.KeyedValue
import app.video.SyncCompletion
import app.video.SyncGroupFactory
import app.video.TransactionFactory
import app.view.SurfaceSyncHelper

import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.FacebookRequestError
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.ironsource.a5_2
import com.ironsource.bk
import com.ironsource.bm
import com.ironsource.ek
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.n4_2
import com.ironsource.`n4_2$c`
import com.ironsource.oi
import com.ironsource.ri
import com.ironsource.rk
import com.ironsource.t6_2
import com.ironsource.`t6_2$a`
import com.ironsource.u5_2
import com.ironsource.wf
import com.ironsource.z6_2
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView

/**
 * obj, isActive and field are untyped; their meaning is fixed by type, and the same slot holds a
 * listener in one case and a string in another.
 */
class DeferredActionRunnable(
    val type: Int,
    val obj: Any?,
    val isActive: Any?,
    val field: Any?,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // [type] selects which deferred call runs; the other three values are its arguments.
        val obj = obj
        // The local named type is the field argument and value is isActive, while this.type stays
        // the selector; the cases below use these locals.
        val type = field
        val value = isActive
        when (this.type) {
            0 -> {
                // Rebuilds the tracker's view of the queue in order: copy the built list, set the
                // playing and reading periods, fill in the current period if unknown, then refresh
                // timelines.
                val periodQueue = obj as PeriodQueue
                val queue: ArrayFrozenList = (value as FrozenListBuilder).build()
                val analytics = periodQueue.analytics
                val player = analytics.player
                val tracker = analytics.queueTracker
                tracker.queue = FrozenList.copyOf(queue)
                // An empty queue leaves the previous playing and reading periods in place; only
                // the list itself is replaced.
                if (!queue.isEmpty()) {
                    // The first element becomes the playing period and the field argument the
                    // reading period. For example, a queue [A, B] with field C gives playing A and
                    // reading C.
                    tracker.playingPeriod = queue.get(0) as PeriodId?
                    tracker.readingPeriod = type as PeriodId
                }
                // The current period is computed only when unset, and only after the queue and
                // playing period are updated, since the lookup reads both from the tracker.
                if (tracker.currentPlayerPeriod == null) {
                    tracker.currentPlayerPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as FrozenList?,
                        tracker.playingPeriod as PeriodId?,
                        tracker.period as TimelinePeriod?
                    )
                }
                // Timelines are refreshed on every run, even when the queue was empty.
                tracker.updateTimelines((player as PlayerEngine).currentTimeline())
            }

            1 -> {
                val surfaceSync = obj as SurfaceSyncHelper
                // A view not attached to a window has no root surface control, and the whole case
                // then does nothing.
                val rootSurfaceControl: AttachedSurfaceControl? = (value as SurfaceView).rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val syncGroup: SurfaceSyncGroup = SyncGroupFactory.newSyncGroup()
                    // The group is stored on the helper before the add, so it is set even if the
                    // check below fails.
                    surfaceSync.syncGroup = syncGroup
                    // checkState fails if the root surface could not be added to the new group.
                    Assertions.checkState(syncGroup.add(rootSurfaceControl, SyncCompletion(0)))
                    (type as SurfaceUpdateTask).run()
                    // The update task runs after the root surface has joined the group, and a
                    // fresh transaction is applied to the root surface only afterwards.
                    SurfaceControlCompat.applyTransaction(rootSurfaceControl, TransactionFactory.newTransaction())
                }
            }

            // isActive is passed as the string key and field as the value.
            2 -> (obj as BiConsumer<String, KeyedValue>).accept(
                value as String,
                type as KeyedValue
            )

            3 -> {
                // The window index and period id come from the dispatcher, and the listener gets
                // them together with the load data held in field.
                val dispatcher = obj as SourceEventDispatcher
                (value as SourceEventListener).onLoadData(dispatcher.windowIndex, dispatcher.periodId, (type as LoadData?))
            }

            4 -> {
                val activity = obj as Activity
                val manager = value as ResumeAdManager
                val callback = type as AdCallback
                // A new presenter is built on each run; the manager supplies the loaded ad and,
                // paired with the callback, the listener for the show.
                AdPresenter(12).showAppOpenAd(activity, manager.loadedAd, ResumeAdListener(callback, manager))
            }

            5 -> {
                val container = obj as ViewGroup
                val effect = type as d_2
                // The container's transition for the view ends before the effect is passed on.
                container.endViewTransition(value as View?)
                effect.c.a_5.c(effect)
            }

            6 -> {
                val effect = type as p_2
                val inFragment: Fragment = (obj as C0_2).c
                val outFragment: Fragment = (value as C0_2).c
                val transitionImpl: w0_2 = r0_2.a
                if (effect.o) {
                    FragmentAccess.getEnterTransitionCallback(outFragment)
                } else {
                    FragmentAccess.getEnterTransitionCallback(inFragment)
                }
            }

            7 -> {
                // Same sequence as case 0, with the legacy queue, player and period types.
                val periodQueue = obj as LegacyPeriodQueue
                val queue: ArrayFrozenList = (value as FrozenListBuilder).build()
                val analytics = periodQueue.analyticsCollector
                val player = analytics.legacyPlayer
                val tracker = analytics.periodTracker
                tracker.queue = FrozenList.copyOf(queue)
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue.get(0) as MediaPeriodKey?
                    tracker.readingPeriod = type as MediaPeriodKey
                }
                if (tracker.currentPlayerPeriod == null) {
                    tracker.currentPlayerPeriod = PeriodQueueTracker.findCurrentLegacyPeriod(
                        player,
                        tracker.queue as FrozenList?,
                        tracker.playingPeriod as MediaPeriodKey?,
                        tracker.period as PlaybackPeriod?
                    )
                }
                tracker.updateLegacyTimelines((player as PlaybackEngine).latestTimeline())
            }

            8 -> {
                // The analytics are reached through the listener's owner, which must be a source
                // list whose analytics are the legacy kind.
                val analytics = ((obj as ForwardingListener).owner as SourceList).eventAnalytics as LegacyPlaybackAnalytics
                // The pair carries an Int and a period key, which go to handleLoadData together
                // with the load data in field.
                val pair = value as Pair<*, *>
                analytics.handleLoadData(
                    pair.first as Int?,
                    pair.second as MediaPeriodKey?,
                    (type as LoadData?)
                )
            }

            // From here on, obj, isActive and field are forwarded in that order to a static
            // method. The nullable casts let null arguments pass unchanged. Any selector outside 0
            // to 27, negatives included, takes the last branch, which passes field without a cast.
            9 -> com.applovin.impl.adview.a_2.n(
                obj as com.applovin.impl.adview.a_2?,
                value as String?,
                type as String?
            )

            10 -> com.applovin.impl.sdk.network.b_2.f(
                obj as com.applovin.impl.sdk.network.b_2?,
                value as com.applovin.impl.sdk.network.d_2?,
                type as AppLovinPostbackListener?
            )

            11 -> {
                val handler = obj as CustomTabLoginMethodHandler
                val request = value as LoginClient.Request
                val bundle = type as Bundle?
                try {
                    // On success, o gets the request with the bundle and a null error. If either
                    // call throws com.facebook.k, o is called again with a null bundle and that
                    // exception.
                    handler.j(request, bundle)
                    handler.o(request, bundle, null)
                } catch (e: com.facebook.k) {
                    handler.o(request, null, e)
                }
            }

            12 -> {
                val handler = obj as NativeAppLoginMethodHandler
                val request = value as LoginClient.Request
                val bundle = type as Bundle?
                try {
                    // Catch clauses are tried in order, so s_2 is matched before k. The s_2 path
                    // reports fields of its request error; the k path reports only the message.
                    handler.j(request, bundle)
                    handler.p(request, bundle)
                } catch (e: com.facebook.s_2) {
                    val error: FacebookRequestError = e.b
                    handler.o(request, error.f, error.c(), error.c.toString())
                } catch (e: com.facebook.k) {
                    handler.o(request, null, e.message, null)
                }
            }

            13 -> a5_2.b(obj as a5_2?, value as ImpressionDataListener?, type as ImpressionData?)

            14 -> bk.k(obj as bk?, value as LevelPlayAdInfo?, type as LevelPlayAdError?)

            15 -> bm.P(obj as bm?, value as AdapterNativeAdData?, type as AdapterNativeAdViewBinder?)

            16 -> ek.j(obj as ek?, value as LevelPlayAdError?, type as LevelPlayAdInfo?)

            17 -> ek.v(obj as ek?, value as Activity?, type as String?)

            18 -> `n4_2$c`.b(obj as n4_2?, value as String?, type as n4_2.d_2?)

            19 -> ri.c(obj as InitRequest?, value as Context?, type as InitListener?)

            20 -> rk.d(obj as Context?, value as LevelPlayInitRequest?, type as LevelPlayInitListener?)

            21 -> `t6_2$a`.h(obj as t6_2?, value as View?, type as View?)

            22 -> u5_2.I(obj as u5_2?, value as View?, type as FrameLayout.LayoutParams?)

            23 -> z6_2.b(obj as z6_2?, value as oi?, type as wf?)

            24 -> LoadOperationState.b(
                obj as LoadOperationState?,
                value as UnityAds.UnityAdsLoadError?,
                type as String?
            )

            25 -> SdkProperties.a(
                obj as IUnityAdsInitializationListener?,
                value as UnityAds.UnityAdsInitializationError?,
                type as String?
            )

            26 -> WebView.a(obj as WebView?, value as String?, type as ValueCallback<String>?)

            27 -> com.vungle.ads.internal.downloader.l.a(
                obj as com.vungle.ads.internal.downloader.l?,
                value as com.vungle.ads.internal.downloader.n_2?,
                type as com.vungle.ads.internal.downloader.i_2?
            )

            else -> com.vungle.ads.internal.load.j_2.a(
                obj as com.vungle.ads.internal.load.k?,
                value as Throwable?,
                type
            )
        }
    }
}
