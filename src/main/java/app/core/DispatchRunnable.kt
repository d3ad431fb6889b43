/*
 * Bundles one deferred action into a Runnable: `kind` picks a branch in `run`, and `target` and
 * `argument` are cast to the types that branch expects, so a mismatched pair fails with
 * ClassCastException only when the runnable executes. Kinds 0 through 28 each have their own
 * branch, and any other value, including the 29 used by the secondary constructor, falls to the
 * else branch. The object keeps no state beyond its three fields, and every effect lands on the
 * target or the argument. Some branches lock the target or the argument themselves, and others
 * rely on the thread the runnable is posted to.
 */
package app.core

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import android.view.View
import android.widget.EditText

import androidx.media3.ui.PlayerView

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.unity3d.services.store.core.api.Store

import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList

import ads.AdPlayback
import audio.AudioEventTask
import audio.AudioTrackConfig
import audio.AudioTrackRenderer
import callback.ResultCallbackTask
import common.Timeline
import common.VideoSize
import connection.Connection
import connection.ConnectionManager
import fensatix.PerfHook
import decoder.ReuseEvaluation
import events.LegacyListenerCall
import executor.SerialExecutor
import extractor.SeekMap
import extractor.UnseekableSeekMap
import hls.Controller
import hls.HlsSession
import hls.ServerInfo
import holder.ValueHolder
import hooks.ViewHook
import lazyset.LazySet
import lazyset.ResultHolder2
import listeners.Consumer
import logging.LogSink
import platform.LegacyUtil
import platform.Session
import player.LegacyEvent
import player.PlayerListenerHolder
import player.SizeEvent
import player.VideoFormat
import app.ids.PlaybackInfoUpdate
import playlist.DownloadTask
import app.common.Presenter
import progressive.LegacyMediaPeriodId
import progressive.ProgressiveMediaPeriod
import provider.ResultCallback
import remoteconfig.ConfigContinuation
import remoteconfig.ConfigFetcher
import session.ListenerDispatcher
import session.SessionHolder
import source.MediaPeriodId
import source.SourcePeriod
import text.TypefaceHolder
import threading.TaskCompletion
import threading.ThreadTask
import trackselection.TrackSelection
import util.Assertions
import util.ListenerSet
import util.Util
import video.Renderer
import videosize.VideoDimensions

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * Builds kind 29, which `run` handles in its else branch by storing `format` as the player's
     * video format and then sending an analytics event.
     */
    constructor(
        holder: SessionHolder?,
        format: VideoFormat?,
        evaluation: ReuseEvaluation?
    ) : this(29, holder, format)

    /**
     * Used by kind 21; the whole check-and-add runs under the lazy set's own lock, so a provider
     * cannot slip in between the values being created and the queue being drained.
     */
    private fun enqueueResult() {
        val lazySet = target as LazySet
        val provider = argument as ResultCallback
        synchronized(lazySet) {
            // Until the values exist, providers are queued; afterwards their values are added directly.
            if (lazySet.values == null) {
                lazySet.providers.add(provider)
            } else {
                // `provider.get()` runs while the lock is held, so a slow provider delays every
                // other thread that is waiting on this set.
                lazySet.values.add(provider.get())
            }
        }
    }

    /**
     * Used by kind 28; sends the analytics event first and only then clears `player.videoFormat`,
     * so anything reading the format while the event is sent still sees the previous value.
     */
    private fun reportVideoDisabled() {
        val holder = target as SessionHolder
        val counters = argument as SyncLock
        // Entering and leaving the counters' monitor with an empty body makes writes that other
        // threads made under that lock visible before the counters are handed to the event.
        synchronized(counters) { }
        val listenerHolder = holder.listener as PlayerListenerHolder
        val sdkInt = LegacyUtil.SDK_INT
        val player = listenerHolder.player
        val collector = player.analyticsCollector
        val eventTime = collector.generateEventTime(collector.periodQueueTracker.readingPeriod as LegacyMediaPeriodId?)
        collector.sendEvent(eventTime, 1020, LegacyListenerCall(eventTime, counters, 18))
        player.videoFormat = null
    }

    override fun run() {
        when (kind) {
            0 -> {
                val player = target as ExoPlayerImpl
                val update = argument as PlaybackInfoUpdate
                // Each update acknowledges some pending operations; for example 3 pending and an
                // update carrying 2 acks leaves 1, so the new playback info is not applied yet and
                // only a discontinuity flag may be recorded.
                player.pendingOperationAcks = player.pendingOperationAcks - update.operationAcks
                val remainingAcks = player.pendingOperationAcks
                // This equals Long.MIN_VALUE + 1 and is passed on unchanged unless a discontinuity
                // position is computed below.
                var discontinuityPositionUs = -9223372036854775807L
                var positionDiscontinuity = false
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                // The playback info is applied only once every pending operation has been
                // acknowledged, so intermediate states are never shown to listeners.
                if (remainingAcks == 0) {
                    val newTimeline = (update.playbackInfo as PlaybackInfo).timeline
                    // When the timeline goes from non-empty to empty, the masking window index and
                    // position are reset, so no stale masked position survives.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val list = Arrays.asList(*(newTimeline as PlaylistTimeline).timelines)
                        // Each child timeline is matched by index to a media source holder, and
                        // this assertion fails if the counts differ.
                        Assertions.checkArgument(list.size == player.mediaSourceHolders.size)
                        for (index in list.indices) {
                            val sourceHolder = player.mediaSourceHolders.get(index) as PlaybackInfoHolder
                            sourceHolder.timeline = list[index] as Timeline
                        }
                    }
                    if (player.pendingDiscontinuity) {
                        // The position counts as unchanged only when the period id is the same and
                        // the discontinuity start equals the current position; any other
                        // combination reports a discontinuity.
                        val positionChanged = if (((update.playbackInfo) as PlaybackInfo).periodId == player.playbackInfo.periodId && ((update.playbackInfo) as PlaybackInfo).discontinuityStartPositionUs == player.playbackInfo.positionUs) false else true
                        if (positionChanged) {
                            // Ad periods and empty timelines use the raw start position, while
                            // content periods convert the start into a window position.
                            if (newTimeline.isEmpty() || ((update.playbackInfo) as PlaybackInfo).periodId.isAd()) {
                                discontinuityPositionUs = ((update.playbackInfo) as PlaybackInfo).discontinuityStartPositionUs
                            } else {
                                val newInfo = update.playbackInfo as PlaybackInfo
                                val periodId = newInfo.periodId
                                val startPositionUs = newInfo.discontinuityStartPositionUs
                                newTimeline.getPeriodByUid(periodId.periodUid, player.period)
                                // For example, a start of 2,000,000 µs in a period whose
                                // `positionInWindowUs` is 500,000 gives a discontinuity at
                                // 2,500,000 µs.
                                discontinuityPositionUs = startPositionUs + player.period.positionInWindowUs
                            }
                        }
                        positionDiscontinuity = positionChanged
                    }
                    // The pending flag is cleared even when no position change was found, so a
                    // stale reason is not reported with a later update.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(update.playbackInfo as PlaybackInfo, 1, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false)
                }
                Unit
            }
            1 -> {
                val message = argument as PlayerMessage
                try {
                    synchronized(message) { }
                    // A canceled message returns here before it is handled and before it is marked
                    // as processed.
                    if (message.isCanceled) {
                        return
                    }
                    try {
                        message.messageTarget.handleMessage(message.type, message.payload)
                    } finally {
                        // The message is marked as processed even when `handleMessage` throws, so
                        // threads waiting on it are released.
                        message.markAsProcessed(true)
                    }
                } catch (e1: MessageException) {
                    Assertions.logWarning("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e1)
                    // The message failure is logged and then rethrown unchecked, which ends this
                    // runnable with an exception.
                    throw RuntimeException(e1)
                }
                Unit
            }
            2 -> PlayerView.a(target as PlayerView, argument as Bitmap?)
            3 -> {
                val dispatcher = target as ListenerDispatcher
                val counters = argument as SyncLock
                // The same empty lock on the counters as in `reportVideoDisabled`, making their
                // latest values visible before the event is built.
                synchronized(counters) { }
                val listenerHolder = dispatcher.listener as PlayerImplHolder
                val sdkInt = Util.SDK_INT
                val collector = listenerHolder.player.analyticsCollector
                collector.sendEvent(collector.generateEventTime(collector.periodQueueTracker.readingPeriod as MediaPeriodId?), 1013, ListenerEvent(22))
            }
            4 -> {
                val config = argument as AudioTrackConfig
                val dispatcher = ((target as ValueHolder).value as AudioTrackRenderer).eventDispatcher
                val handler = dispatcher.handler as Handler?
                if (handler != null) {
                    handler.post(AudioEventTask(dispatcher, config, 2))
                }
            }
            5 -> {
                val items = (target as Connection).response.items
                ConnectionManager.updateItems(argument as ConnectionManager?, items)
            }
            6 -> Store.a(target as Int?, argument as String?)
            7 -> {
                val controller = target as Controller
                // The playlist bundle is looked up by the server URL, and `reload(true)` is called
                // on it; an unknown URL yields null and the cast or call fails.
                val task = ((controller.trackerRef.session as HlsSession).playlistTracker.playlistBundles.get((argument as ServerInfo).url) as DownloadTask)
                task.reload(true)
            }
            8 -> {
                val task = target as DownloadTask
                // The pending flag is cleared before loading so that the load can request another
                // one.
                task.loadPending = false
                task.loadPlaylist(argument as Uri?)
            }
            9 -> {
                val period = target as ProgressiveMediaPeriod
                val icyHeaders: IcyHeaders? = period.icyHeaders
                val seekMap = argument as SeekMap
                // When ICY headers are present, the period stores an unseekable map, yet the
                // duration and seekability sent to the listener below are still read from the
                // argument's map.
                period.seekMap = if (icyHeaders == null) seekMap else UnseekableSeekMap(-9223372036854775807L)
                period.durationUs = seekMap.getDurationUs()
                // The period is treated as live only when its length is unknown and the map
                // reports the sentinel duration.
                period.isLive = !period.isLengthKnown && seekMap.getDurationUs() == -9223372036854775807L
                period.dataType = if (period.isLive) 7 else 1
                val durationUs = period.durationUs
                val seekable = seekMap.isSeekable()
                val isLive = period.isLive
                period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive)
                // `maybeFinishPrepare` is skipped once the period is prepared, so a later seek-map
                // update only refreshes the source info.
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
                Unit
            }
            10 -> {
                val values = argument as HashMap<*, *>?
                AdPlayback.applyValues(target as AdPlayback?, values)
            }
            11 -> (target as TypefaceHolder).applyTypeface(argument as Typeface?)
            12 -> (target as ListenerSet).accept(argument)
            13 -> (target as SourcePeriod).setTrackSelection(argument as TrackSelection?)
            14 -> {
                val presenter = target as Presenter
                val callbackTask = argument as ResultCallbackTask
                val fetcher = presenter.first as ConfigFetcher?
                if (fetcher != null) {
                    val fetchedTask: Task<*> = fetcher.fetchedCache.get()
                    val activatedTask: Task<*> = fetcher.activatedCache.get()
                    // `whenAllComplete` finishes when both cached tasks finish, whether they
                    // succeed or fail, so the continuation runs on the fetcher's executor in
                    // either case.
                    val allComplete = Tasks.whenAllComplete(fetchedTask, activatedTask)
                    val continuation = ConfigContinuation(0, fetcher, fetchedTask, activatedTask)
                    val activation = allComplete.continueWithTask(fetcher.executor, continuation)
                    if (activation != null) {
                        // The listener is attached only when `continueWithTask` returned a task.
                        activation.addOnCompleteListener(ListenerCall(callbackTask, 20))
                    }
                }
                Unit
            }
            15 -> LogSink.write(target as LogSink?, argument as String?)
            16 -> {
                val command = target as Runnable
                val executor = argument as SerialExecutor
                try {
                    command.run()
                } finally {
                    // `scheduleNext` runs in a finally block, so the serial queue moves on to the
                    // next command even when this one throws.
                    executor.scheduleNext()
                }
            }
            17 -> {
                val holder = target as SessionHolder
                val sdkInt = Util.SDK_INT
                val player = (holder.listener as PlayerImplHolder).player
                val videoSize = argument as VideoSize?
                player.videoSize = videoSize
                val event = Event(videoSize)
                player.listeners.sendEvent(25, event)
            }
            18 -> {
                val holder = target as SessionHolder
                val counters = argument as SyncLock
                synchronized(counters) { }
                val listenerHolder = holder.listener as PlayerImplHolder
                val sdkInt = Util.SDK_INT
                val collector = listenerHolder.player.analyticsCollector
                val eventTime = collector.generateEventTime(collector.periodQueueTracker.readingPeriod as MediaPeriodId?)
                // This is the same event path as `reportVideoDisabled`, but with a different
                // listener call type, and it leaves the video format unchanged.
                collector.sendEvent(eventTime, 1020, ListenerCall(eventTime, counters, 7))
            }
            19 -> {
                val renderer = target as Renderer
                val oldTexture = renderer.surfaceTexture
                val oldSurface = renderer.surface
                val texture = argument as SurfaceTexture
                val surface = Surface(texture)
                renderer.surfaceTexture = texture
                // The new texture and surface are stored and given to every listener before the
                // old ones are released, so no player is left pointing at a released surface.
                renderer.surface = surface
                val cOPW = renderer.listeners as CopyOnWriteArrayList<*>
                // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed
                // during the loop do not break it.
                val iter = cOPW.iterator()
                while (iter.hasNext()) {
                    val phlder = iter.next() as PlayerImplHolder
                    phlder.player.setVideoOutput(surface)
                }
                if (oldTexture != null) {
                    oldTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
                Unit
            }
            20 -> {
                val resultHolder = target as ResultHolder2
                val callback = argument as ResultCallback
                // A second provide throws here, before any state changes; the check runs outside
                // the lock, and the swap below happens under it.
                if (resultHolder.delegate !== ResultHolder2.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is read and cleared in the same lock as the delegate is set,
                // so only one caller receives it.
                val callback3 = synchronized(resultHolder) {
                    val pending = resultHolder.handler
                    resultHolder.handler = null
                    resultHolder.delegate = callback
                    pending
                }
                // The handler is called after the lock is released, so its work cannot block other
                // threads that synchronize on the holder.
                callback3.onAvailable(callback)
            }
            21 -> enqueueResult()
            22 -> {
                val task = target as ThreadTask
                // The priority and StrictMode policy are set on the current thread and stay in
                // force after the wrapped runnable returns.
                Process.setThreadPriority(task.threadPriority)
                val threadPolicy = task.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (argument as Runnable).run()
            }
            23 -> {
                val callable = target as Callable<*>
                val holder = argument as ValueHolder
                val completion = holder.value as TaskCompletion
                try {
                    val result = callable.call()
                    completion.set(result)
                } catch (e1: Exception) {
                    // Only exceptions are routed to the completion; an Error thrown by the
                    // callable propagates out of `run` and leaves the completion unset.
                    completion.setException(e1)
                }
            }
            24 -> {
                val value = (target as Session).currentValue()
                val consumer = argument as Consumer
                consumer.accept(value)
            }
            25 -> {
                val view = target as View
                val hook = argument as ViewHook
                val disabled = PerfHook.isDisabled(ViewHook::class.java)
                // When the hook is disabled for ViewHook, the view is left untouched.
                if (disabled) {
                } else {
                    try {
                        // Only EditText views are passed to the hook; other views are ignored.
                        if (view is EditText) {
                            hook.process(view)
                        }
                    } catch (e1: Throwable) {
                        // Any throwable from the hook is reported and swallowed, so it never
                        // reaches the caller's thread.
                        PerfHook.report(ViewHook::class.java, e1)
                    }
                }
                Unit
            }
            26 -> {
                JobInfoSchedulerService.b
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            }
            27 -> {
                val holder = target as SessionHolder
                val sdkInt = LegacyUtil.SDK_INT
                val player = (holder.listener as PlayerListenerHolder).player
                val event = SizeEvent(argument as VideoDimensions?)
                // Unlike kind 17, this branch does not store the dimensions on the player; it only
                // sends them to the listeners.
                player.listeners.sendEvent(25, event)
            }
            28 -> reportVideoDisabled()
            else -> {
                val holder = target as SessionHolder
                val sdkInt = LegacyUtil.SDK_INT
                val listenerHolder = holder.listener as PlayerListenerHolder
                val format = argument as VideoFormat?
                val player = listenerHolder.player
                // The format is stored before the event is sent, the reverse of the order in
                // `reportVideoDisabled`.
                player.videoFormat = format
                val collector = player.analyticsCollector
                collector.sendEvent(collector.generateReadingPeriodEventTime(), 1017, LegacyEvent(25))
            }
        }
        return
    }
}
