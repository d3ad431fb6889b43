/*
 * DispatchTask stores a target and three arguments as untyped values and, when run, casts them by
 * opcode to perform one deferred action. The actions include releasing an audio track and
 * notifying a listener, scheduling a transport event, persisting user metadata, predicting an app
 * event for a clicked view, rescheduling work, or passing the four values to a static helper. The
 * creator must store objects whose runtime types match the casts of the chosen opcode, or run
 * throws ClassCastException. Opcodes outside 0 to 28 fall through to the last branch, and no state
 * is kept between runs.
 */
package app.audio

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import androidx.work.impl.WorkDatabase

import backend.CctTransportBackend

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.c5_2
import com.applovin.impl.fc
import com.applovin.impl.ka_2
import com.applovin.impl.la_2
import com.applovin.impl.sb_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.impl.u2_2
import com.facebook.internal.H_2
import com.facebook.q_2
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.C7_2
import com.inmobi.media.Mc
import com.inmobi.media.N4_2
import com.inmobi.media.Nc
import com.inmobi.media.f6_2
import com.inmobi.media.m6_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.lq
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mq
import com.ironsource.sq
import com.my.target.ob_2
import com.my.target.t5_2
import com.my.target.y2_2
import com.my.tracker.obfuscated.f0_2
import com.my.tracker.obfuscated.n0_2
import com.my.tracker.obfuscated.x0_2
import com.my.tracker.obfuscated.x1_2
import com.my.tracker.obfuscated.z2_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse

import common.CommonUtils

import config.Configuration

import dispatch.CallbackTask

import events.ListenerEventDispatcher

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference

import listeners.SdkCallback

import metadata.MetaDataJson
import metadata.MetaDataStore

import model.ModelManager
import model.ModelTask

import org.json.JSONObject

import persistence.EventStore

import prediction.PredictionHelper
import prediction.PredictionHistory
import prediction.ViewClickListener

import app.fensatix.SafeGuard

import schedulecallback.TransportScheduleCallback

import scheduler.DefaultScheduler

import tasks.CriticalTask

import transport.EventInternal
import transport.TransportContext

import userdata.UserMetadata

import work.Scheduler
import work.Schedulers

import app.core2.WorkGenerationalId

/** Runs one of several deferred calls, selected by [opcode], with the stored arguments. */
class DispatchTask(
  @JvmField val target: Any?,
  @JvmField val arg0: Any?,
  @JvmField val arg1: Any?,
  @JvmField val arg2: Any?,
  @JvmField val opcode: Int
) : Runnable {

  override fun run() {
    when (opcode) {
      0 -> {
        val audioTrack = target as AudioTrack
        val listenerEventDispatcher = arg0 as ListenerEventDispatcher?
        val listenerHandler = arg1 as Handler?
        val listener = arg2 as AudioSinkListener?
        try {
          // Flush and release sit inside try, so the finally block still notifies the listener and
          // decrements the shared counter if either call throws.
          audioTrack.flush()
          audioTrack.release()
        } finally {
          // The listener is notified only when a dispatcher was given and the handler's looper
          // thread is still alive. The handler is asserted non-null whenever a dispatcher is
          // present, so storing a dispatcher without a handler throws NullPointerException.
          if (listenerEventDispatcher != null && listenerHandler!!.looper.thread.isAlive) {
            listenerHandler.post(CallbackTask(4, listenerEventDispatcher, listener))
          }
          // pendingReleaseCount is shared state, so it is decremented under releaseExecutorLock.
          // For example, two queued releases drop it to 1 and then 0. Only the run that reaches 0
          // shuts the executor down and sets the field to null.
          synchronized(AudioSink.releaseExecutorLock) {
            if (--AudioSink.pendingReleaseCount == 0) {
              AudioSink.releaseExecutor!!.shutdown()
              AudioSink.releaseExecutor = null
            }
          }
        }
      }

      // Every forwarding branch except opcode 8 passes its values in the order target, arg0, arg1,
      // arg2. The casts are nullable, so null values reach the callee unchanged, and only a wrong
      // non-null type throws.
      1 -> com.chartboost.sdk.impl.c_2.a(
        target as Ad?,
        arg0 as com.chartboost.sdk.impl.c_2?,
        arg1 as String?,
        arg2 as String?
      )

      2 -> u2_2.a(
        target as u2_2?, arg0 as String?, arg1 as String?, arg2 as StartCallback?
      )

      3 -> {
        val transportContext0 = arg0 as TransportContext?
        val transportScheduleCallback = arg1 as TransportScheduleCallback
        val event = arg2 as EventInternal?
        val scheduler = target as DefaultScheduler
        val logger = DefaultScheduler.LOGGER
        // Lookup, decoration and storage all run in one try. On success the callback gets null; an
        // unknown backend name gets an IllegalArgumentException; any other failure is logged and
        // its exception is passed to the callback instead of propagating from run.
        try {
          val transportBackendRegistry = scheduler.backendRegistry
          val transportBackend = transportBackendRegistry.get(transportContext0!!.backendName)
          if (transportBackend == null) {
            val error = "Transport backend '" + transportContext0.backendName + "' is not registered"
            logger.warning(error)
            transportScheduleCallback.onSchedule(IllegalArgumentException(error))
          } else {
            // A registered backend of a different type throws ClassCastException here, which the
            // catch below logs and reports to the callback.
            val eventInternal = (transportBackend as CctTransportBackend).decorate(event)
            val databaseScheduler = scheduler.guard
            val scheduledEvent =
              CriticalTask(6, scheduler, transportContext0, eventInternal)
            (databaseScheduler as EventStore).runCriticalSection(scheduledEvent)
            transportScheduleCallback.onSchedule(null)
          }
        } catch (e: Exception) {
          logger.warning("Error scheduling event " + e.message)
          transportScheduleCallback.onSchedule(e)
        }
      }

      4 -> {
        val userMetadata = target as UserMetadata
        val userId =
          (userMetadata.userId as AtomicMarkableReference<*>).reference as String?
        val id = arg0 as String?
        val metaDataStore = userMetadata.metaDataStore as MetaDataStore
        // The user-data file is written only when a user id is set. The custom keys and rollout
        // entries below are handled whether or not it is.
        if (userId != null) {
          val currentUserId =
            (userMetadata.userId as AtomicMarkableReference<*>).reference as String?
          val file = metaDataStore.fileStore.getSessionFile(id, "user-data")
          // The writer stays null if opening the file fails, and the finally block hands it, null
          // or not, to closeOrLog, so a stream opened before a failed write is still closed.
          var writer: BufferedWriter? = null
          try {
            val json: JSONObject = MetaDataJson()
            json.put("userId", currentUserId)
            val content = json.toString()
            writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), MetaDataStore.UTF_8))
            writer.write(content)
            writer.flush()
          } catch (e: Exception) {
            // Serialization and IO failures are only logged, so the key and rollout writes below
            // still run.
            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
          } finally {
            CommonUtils.closeOrLog(writer, "Failed to close user metadata file.")
          }
        }
        // arg1 and arg2 are cast to non-null collections, so a null in either throws here even
        // when no user id is set.
        val customKeys = arg1 as Map<String, String>
        if (!customKeys.isEmpty()) metaDataStore.writeKeyData(id, customKeys, false)
        val internalKeys = arg2 as List<*>
        if (!internalKeys.isEmpty()) metaDataStore.writeRolloutState(id, internalKeys)
      }

      5 -> c5_2.b(
        target as c5_2?,
        arg0 as com.applovin.impl.adview.a_2?,
        arg1 as Activity?,
        arg2 as String?
      )

      6 -> fc.H(
        target as AppLovinAdViewEventListener?,
        arg0 as AppLovinAd?,
        arg1 as AppLovinAdView?,
        arg2 as AppLovinAdViewDisplayErrorCode?
      )

      // arg1 is passed uncast, so any object reaches the callee.
      7 -> la_2.b(
        target as la_2?,
        arg0 as ka_2?,
        arg1,
        arg2 as MutableList<Any>?
      )

      // This branch passes arg1 and arg2 before arg0, so the creator must store the ViewGroup in
      // arg0 and the Context in arg1.
      8 -> sb_2.a(
        target as sb_2?, arg1 as Context?, arg2 as AppLovinFullscreenAdViewObserver?, arg0 as ViewGroup?
      )

      9 -> {
        com.applovin.impl.sdk.c_2.b(
          target as com.applovin.impl.sdk.c_2?, arg0 as File?,
          arg1 as com.applovin.impl.sdk.c_2.c_3?, arg2 as com.applovin.impl.sdk.c_2.a_2?
        )
      }
      10 -> ImageViewUtils.d(
        target as com.applovin.impl.sdk.j_2?, arg0 as String?, arg1 as ImageView?, arg2 as Uri?
      )
      11 -> {
        com.applovin.impl.v_2.a(
          target as com.applovin.impl.v_2?, arg0 as com.applovin.impl.v_2.b_2?, arg1 as String?, arg2 as String?
        )
      }
      // Both target and arg2 are cast to Context and passed as separate arguments.
      12 -> sq.h(
        target as Context?, arg0 as lq?, arg1 as mq?, arg2 as Context?
      )
      13 -> n0_2.h(
        target as ArrayList<String>?,
        arg0 as String?,
        arg1 as n0_2.b_2?,
        arg2 as Context?
      )
      14 -> x0_2.b(
        target as Context?,
        arg0 as z2_2?,
        arg1 as f0_2?,
        arg2 as x1_2?
      )
      15 -> PersonalizeApiClient.a(
        target as PersonalizeApiClient?,
        arg0 as PersonalizeApiClient.OnCompleteListener?,
        arg1 as PersonalizeRequest?,
        arg2 as String?
      )
      16 -> PersonalizeApiClient.c(
        target as PersonalizeApiClient?,
        arg0 as PersonalizeApiClient.OnCompleteListener?,
        arg1 as PersonalizeRequest?,
        arg2 as PersonalizeResponse?
      )

      17 -> com.vungle.ads.internal.n0_2.c(
        target as Context?, arg0 as String?, arg1 as com.vungle.ads.internal.n0_2?, arg2 as SdkCallback?
      )
      18 -> com.vungle.ads.internal.load.e_2.a(
        target as File?,
        arg0 as com.vungle.ads.internal.load.e_2?,
        arg1 as com.vungle.ads.internal.downloader.n_2?,
        arg2 as com.vungle.ads.internal.load.i_2?
      )
      19 -> com.vungle.ads.internal.load.o_2.a(
        target as com.vungle.ads.internal.load.l?, arg0 as com.vungle.ads.internal.util.y_2?,
        arg1 as com.vungle.ads.internal.downloader.p_2?, arg2 as com.vungle.ads.internal.executor.l?
      )
      20 -> C7_2.a(
        target as String?, arg0 as C7_2?,
        arg1 as JSONObject?, arg2 as String?
      )
      21 -> Mc.b(
        target as com.inmobi.media.h_2?, arg0 as AdConfig?, arg1 as Nc?,
        arg2 as N4_2?
      )
      22 -> m6_2.a(
        target as m6_2?,
        arg0 as Context?,
        arg1 as String?,
        arg2 as f6_2?
      )
      23 -> InMobiSdk.a(
        target as Context?, arg0 as SdkInitializationListener?,
        arg1 as String?, arg2 as JSONObject?
      )
      24 -> {
        val dense = target as JSONObject?
        val text2 = arg2 as String?
        if (!SafeGuard.isCrashed(ViewClickListener::class.java)) {
          // The inner catch silently drops exceptions from feature building and prediction. The
          // outer catch receives cast failures of arg0 and arg1 and any Throwable that is not an
          // Exception, and marks the class as crashed.
          try {
            val buttonText = arg0 as String
            val viewId2 = arg1 as ViewClickListener
            try {
              // The language string is lowercased with the default locale before it feeds both the
              // dense and the text features.
              val language = H_2.m(q_2.a())
                .lowercase(Locale.getDefault())
              val inputs = PredictionHelper.denseFeatures(language, dense)
              val viewDescription = PredictionHelper.textFeature(buttonText, viewId2.activityName, language)
              // If no dense features are built, the branch ends without a prediction or a history
              // entry.
              if (inputs != null) {
                val results =
                  ModelManager.predict(
                    ModelTask.MTML_APP_EVENT_PREDICTION,
                    arrayOf(inputs),
                    arrayOf(viewDescription)
                  )
                if (results != null) {
                  // Only the first result is read, because a single input pair was passed. It is
                  // recorded under the key in arg2, and it is processed further unless it equals
                  // "other".
                  val result = results[0]
                  PredictionHistory.addPrediction(text2, result)
                  if ("other" != result) {
                    PredictionHelper.processPrediction(result, buttonText, inputs)
                  }
                }
              }
            } catch (ignored: Exception) {
              // ignore
            }
          } catch (e: Throwable) {
            SafeGuard.markCrashed(ViewClickListener::class.java, e)
          }
        }
      }
      25 -> {
        IronSourceNativeAdAdapter.a(
          target as IronSourceNativeAdAdapter?,
          arg0 as JSONObject?,
          arg1 as NativeAdSmashListener?,
          arg2 as String?
        )
      }
      26 -> {
        val workContinuationImpl = target as List<Scheduler>
        // The work spec id is cancelled in each scheduler before Schedulers.schedule runs with the
        // same list.
        for (scheduler in workContinuationImpl) {
          // arg0 is cast inside the loop, so with an empty scheduler list it is never read and a
          // wrong type does not throw.
          scheduler.cancel((arg0 as WorkGenerationalId).workSpecId)
        }
        val id = arg1 as Configuration?
        val p = arg2 as WorkDatabase?
        Schedulers.schedule(id, p, workContinuationImpl)
      }
      27 -> LevelPlayNativeAd.b(
        target as LevelPlayNativeAd?, arg0 as AdapterNativeAdData?,
        arg1 as AdapterNativeAdViewBinder?, arg2 as AdInfo?
      )
      28 -> ob_2.b(
        target as ob_2?,
        arg0 as String?,
        arg1 as t5_2.a_2?,
        arg2 as Context?
      )
      else -> (target as y2_2).a(
        arg0 as String?, arg1 as t5_2.a_2?, arg2 as Context?
      )
    }
  }
}
