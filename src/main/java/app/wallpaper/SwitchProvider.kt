/*
 * Maps an integer kind to one of twenty-four branches, each casting the target to the type that
 * branch expects and returning what it builds or computes. The when expression runs again on every
 * invoke, so nothing is cached here; VideoWallpaperEngine wraps a call in lazy to keep one result.
 * A target of the wrong type for its kind throws ClassCastException, and any kind outside 0 to 23
 * falls through to an ActivityDelegate. Results range from dialogs, callbacks and view bindings to
 * a String, a scope, Unit or null, so callers cast the result themselves.
 */
package app.wallpaper

import android.view.View
import androidx.viewbinding.ViewBindings
import com.milerio.animal.aimix.R
import ads.AdLazyHolder
import app.base.ActivityDelegate
import app.bindings.DialogAdBinding
import app.bindings.LottieDialogBinding
import adconfig.AdHelpers
import dialog.LoadingDialog
import app.evolution.ListTabFragment
import app.evolution.PremiumBackCallback
import app.evolution.SettingsBackCallback
import app.evolution.FeedbackBackCallback
import ads.interstitial.flow.InterstitialAdHelper
import app.nativebanner.NativeBannerAdHelper
import app.nativebanner.NativeBannerDialog
import app.rewarded.RewardedAdController
import app.ui.handlers.UiClickHandler
import app.ui.screens.SlideController
import com.milerio.animal.aimix.base.BaseActivity
import com.milerio.animal.aimix.service.VideoWallpaperService
import com.milerio.animal.aimix.ui.activities.MainActivity
import com.milerio.animal.aimix.ui.customs.SlideImageView
import com.milerio.animal.aimix.ui.fragments.FeedbackFragment
import com.milerio.animal.aimix.ui.fragments.HomeFragment
import com.milerio.animal.aimix.ui.fragments.PremiumFragment
import com.milerio.animal.aimix.ui.fragments.SettingsFragment
import com.milerio.animal.aimix.utils.MediaCacheManager
import com.tellarex.umaxfoa.activities.IntroActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.RenlaRixOmniAd
import com.renlarix.sdk.RenlaRixRewardedAd
import com.renlarix.sdk.vast.VastAdRenderer
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chartboost.sdk.impl.i7_2
import com.adcolony.sdk.K0_2
import com.airbnb.lottie.LottieAnimationView
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import org.koin.androidx.scope.RetainedScopeActivity
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.scope.createActivityScope
import i2.q_2
import e4.f_2

/**
 * target and kind are fixed at construction, so one instance always runs the same branch; as a ()
 * -> Any? it can be passed wherever such a function is expected.
 */
class SwitchProvider(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> MediaCacheManager.e.p((target as VideoWallpaperService).applicationContext)
            1 -> SlideController(target as SlideImageView)
            // The !! throws NullPointerException when the helper's activity is null, where kind 10
            // returns null instead.
            2 -> LoadingDialog((target as InterstitialAdHelper).activity!!)
            3 -> FeedbackBackCallback((target as FeedbackFragment))
            4 -> run {
                val f = (target as HomeFragment)
                NativeBannerAdHelper(f.requireActivity(), f, AdHelpers.AD_CONFIG).apply {
                    // If the fragment has no binding yet, the helper is returned with no
                    // containers or shimmers set. The banner shows at the bottom, the native on top.
                    f.binding?.let {
                        // Top and bottom containers both get the same frame view; the two shimmers
                        // come from contentA and contentB.
                        bindBottomContainer(it.frame)
                        bindBottomShimmer(it.contentA.shimmerBottom)
                        bindTopContainer(it.frame)
                        bindTopShimmer(it.contentB.shimmerTop)
                    }
                }
            }
            5 -> run {
                val f = target as ListTabFragment
                // Returns the fragment's "data_type" argument, or "recent_data" when there are no
                // arguments or the key is missing or null.
                f.arguments?.getString("data_type") ?: "recent_data"
            }
            6 -> PremiumBackCallback((target as PremiumFragment))
            7 -> SettingsBackCallback((target as SettingsFragment))
            8 -> (target as i7_2).b()
            9 -> {
                val dialog = target as NativeBannerDialog
                // Inflated without a parent and not attached, so the root is a detached view that
                // ends up inside the returned binding.
                val view = dialog.layoutInflater.inflate(R.layout.dialog_native_banner, null, false)
                // missingId always holds the id being looked up, so the exception names the first
                // absent view; if fl_dialog_ad is found but iv_dialog_close is not, the message
                // names iv_dialog_close.
                var missingId = R.id.fl_dialog_ad
                val adContainer = ViewBindings.findChildViewById<View>(view, R.id.fl_dialog_ad) as FrameLayout?
                if (adContainer != null) {
                    missingId = R.id.iv_dialog_close
                    val closeButton = ViewBindings.findChildViewById<View>(view, R.id.iv_dialog_close) as AppCompatImageView?
                    if (closeButton != null) {
                        missingId = R.id.shimmer_dialog_ad
                        val shimmerView = ViewBindings.findChildViewById<View>(view, R.id.shimmer_dialog_ad)
                        if (shimmerView != null) {
                            val shimmerLayout = shimmerView as ShimmerFrameLayout
                            // This return leaves invoke directly with the binding and skips the
                            // throw below.
                            return DialogAdBinding(
                                view as ConstraintLayout,
                                adContainer,
                                closeButton,
                                includes.HeaderBinding(6, shimmerLayout, shimmerLayout)
                            )
                        }
                    }
                }
                // Reached when any lookup above returned null; getResourceName turns the stored id
                // into a readable name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Returns null when the helper's activity is null, otherwise a new dialog built with
            // the helper's lifecycleOwner.
            10 -> (target as NativeBannerAdHelper).activity?.let { NativeBannerDialog(it, (target as NativeBannerAdHelper).lifecycleOwner) }
            11 -> LoadingDialog((target as RewardedAdController).activity!!)
            12 -> {
                // Same lookup pattern as kind 9, with the MainActivity as inflater context and
                // four required views instead of three.
                val view = LayoutInflater.from(target as MainActivity).inflate(R.layout.dialog_lottie, null, false)
                var missingId = R.id.anim_dialog
                val animationView = ViewBindings.findChildViewById<View>(view, R.id.anim_dialog) as LottieAnimationView?
                if (animationView != null) {
                    missingId = R.id.btn_update_now
                    val firstText = ViewBindings.findChildViewById<View>(view, R.id.btn_update_now) as AppCompatTextView?
                    if (firstText != null) {
                        missingId = R.id.btn_later
                        val secondText = ViewBindings.findChildViewById<View>(view, R.id.btn_later) as AppCompatTextView?
                        if (secondText != null) {
                            missingId = R.id.tv_sub_title
                            val thirdText = ViewBindings.findChildViewById<View>(view, R.id.tv_sub_title) as AppCompatTextView?
                            if (thirdText != null) {
                                return LottieDialogBinding(view as LinearLayout, animationView, firstText, secondText, thirdText)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Kinds 13 to 17 each pass the target to a static method on its own class and return
            // that method's result.
            13 -> RenlaRixBannerAd.c(target as RenlaRixBannerAd)
            14 -> RenlaRixInterstitialAd.d(target as RenlaRixInterstitialAd)
            15 -> RenlaRixOmniAd.f(target as RenlaRixOmniAd)
            16 -> RenlaRixRewardedAd.c(target as RenlaRixRewardedAd)
            17 -> VastAdRenderer.a(target as VastAdRenderer)
            18 -> (target as IntroActivity).let {
                // The intro activity's OnBackPressedDispatcher and a UiClickHandler built from the
                // activity are passed to d_2.F, and F's result is returned.
                com.bumptech.glide.d_2.F(it.onBackPressedDispatcher, null, UiClickHandler(it, 11), 3)
            }
            19 -> run {
                val f = target as ScopeActivity
                val koin = bb.b_2.m(f)
                val scopeId = z6.b_2.n(f)
                // A scope already registered under this activity's id is reused;
                // createActivityScope runs only when none is found, so repeated calls return the
                // same scope while it exists.
                var scope = koin.getScopeOrNull(scopeId)
                if (scope == null) {
                    scope = f.createActivityScope()
                }
                scope
            }
            20 -> run {
                val f = target as RetainedScopeActivity
                val viewModelClass = gb.c_2::class
                val provider = K0_2(f.viewModelStore, f.defaultViewModelProviderFactory, f.defaultViewModelCreationExtras)
                val qualifiedName = viewModelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the default-key prefix plus the class's qualified name, the same key
                // format ViewModelProvider uses by default.
                val viewModel = provider.F("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, viewModelClass) as gb.c_2
                // The scope is created once and kept on the view model, so later calls for the
                // same store get the stored scope, which is why the !! below holds.
                if (viewModel.scope == null) {
                    viewModel.scope = bb.b_2.m(f).createScope(ub.a_2.a(f::class), rb.c_2(f::class), null)
                }
                viewModel.scope!!
            }
            21 -> run {
                val continuation = target as i2.n_2
                val ids = HashSet<String>()
                ids.addAll(continuation.e)
                val prerequisites = i2.n_2.q(continuation)
                // a cycle exists when one of the own ids is also a prerequisite
                var hasCycles = true
                val iterator = ids.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        // Runs only after a clean pass and empties the working copy;
                        // continuation.e itself is left unchanged.
                        ids.removeAll(continuation.e)
                        hasCycles = false
                        break
                    }
                    if (prerequisites.contains(iterator.next())) break
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val workManager = continuation.a
                val database = workManager.c
                val configuration = workManager.b
                // j() sits in finally, so it runs even if q or c_2.a throws, while p() is reached
                // only after both succeed; a throw skips the scheduling step below.
                database.c()
                val needsScheduling: Boolean
                try {
                    f_2.q(database, configuration, continuation)
                    needsScheduling = r2.c_2.a(continuation)
                    database.p()
                } finally {
                    database.j()
                }
                // Runs after j(), and only when c_2.a returned true.
                if (needsScheduling) {
                    i2.h_2.b(configuration, workManager.c, workManager.e)
                }
                Unit
            }
            22 -> (target as q_2).let {
                val context = it.a
                // On API level 34 and above, cancelAll is called on the object from l2.a_2.b
                // before the job list is handled.
                if (Build.VERSION.SDK_INT >= 34) {
                    l2.a_2.b(context).cancelAll()
                }
                // The string is the JobScheduler service name; the nullable cast keeps a possible
                // null, which is passed on to l2.c_2.d and c_2.a as it is.
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = l2.c_2.d(context, jobScheduler)
                // A null or empty job list skips the loop; otherwise every job's id is passed to
                // l2.c_2.a.
                if (jobs != null && !jobs.isEmpty()) {
                    for (info in jobs) {
                        l2.c_2.a(jobScheduler, (info as JobInfo).id)
                    }
                }
                val database = it.c
                val workSpecDao = database.w()
                val roomDatabase = workSpecDao.a_5
                roomDatabase.b()
                val statementHolder = workSpecDao.m
                // The outer finally returns the statement through d even if the inner block
                // throws; the inner finally calls j() whether or not m() succeeds, and p() runs
                // only after m() returns.
                val statement = statementHolder.a()
                try {
                    roomDatabase.c()
                    try {
                        statement.m()
                        roomDatabase.p()
                    } finally {
                        roomDatabase.j()
                    }
                } finally {
                    statementHolder.d(statement)
                }
                // Ends with the same i2.h_2.b call as kind 21, here with the target's b, its
                // database and e; a throw in any step above skips it.
                i2.h_2.b(it.b, database, it.e)
                Unit
            }
            23 -> (target as tb.a_2).close()
            else -> ActivityDelegate(target as BaseActivity<*>)
        }
    }
}
