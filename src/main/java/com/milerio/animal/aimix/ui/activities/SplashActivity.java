/*
 * Splash screen that binds a video layout, prepares a player and then hands control to coroutine
 * tasks and a LiveData observer. initViews starts a connectivity collector in the view model
 * scope, passes the "from" extra to j_2.q, joins the d0 to d2 extras into extraData and preloads
 * on the IO dispatcher. It then loads the cover image, starts SplashMainTask on the main
 * dispatcher and observes the view model's liveState. The ExoPlayer comes lazily from playerLazy;
 * it is paused in onPause, resumed in onResume when wasPlaying is set and released in onDestroy.
 * onResume and onStop start and stop the ProgressSplash frame callback through its running flag.
 */
package com.milerio.animal.aimix.ui.activities;

import com.milerio.animal.aimix.R;
import app.core.PlaybackControl;

import app.ui.binding.VideoPlayerBinding;

import app.ui.handlers.PlayerPreload;
import app.ui.handlers.SplashMainTask;
import app.ui.handlers.SplashResultHandler;
import app.ui.handlers.SplashStartTask;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.viewbinding.ViewBindings;

import app.home.CollectionViewModel;
import app.home.ConnectivityCollectorKt;

import app.dispatch.AppConfig;

import observers.ObserverAdapter;

import playback.MediaPlayerWrapper;

import r0.F_2;

import coroutine.CoroutineUtils;
import coroutine.MainDispatchers;

import kotlinx.coroutines.Dispatchers;


import imageload.ImageLoadTarget;

import includes.HeaderBinding;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.milerio.animal.aimix.base.BaseActivity;
import com.milerio.animal.aimix.ui.customs.ProgressSplash;
import com.bumptech.glide.b_2;
import com.facebook.appevents.j_2;

public final class SplashActivity extends BaseActivity<VideoPlayerBinding> {
    public static final int DEFAULT_ID = 0;
    /**
     * The player is produced by SplashStartTask on the first getValue call, and every later call
     * returns that same object.
     */
    public final Lazy playerLazy = LazyKt.lazy(new SplashStartTask(this, 0));
    public boolean ready;
    /**
     * Starts empty so the d0, d1 and d2 extras can be appended to it in that order.
     */
    public String extraData = "";
    /**
     * onResume restarts playback only when this flag is true and the player is not already
     * playing.
     */
    public boolean wasPlaying;
    public MediaPlayer mediaPlayer;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflated without a parent; the root must be a ConstraintLayout for the cast when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // id always holds the last view looked up, so the exception names the first missing one.
        // For example, if the progress view is absent, it reports R.id.progress_splash.
        int id = R.id.img_cover;
        AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_cover);
        if (coverImage != null) {
            id = R.id.frame_top;
            FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_top);
            if (firstFrame != null) {
                id = R.id.frame_bottom;
                FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_bottom);
                if (secondFrame != null) {
                    id = R.id.progress_splash;
                    ProgressSplash progressSplash = (ProgressSplash) ViewBindings.findChildViewById(view, R.id.progress_splash);
                    if (progressSplash != null) {
                        id = R.id.include_shimmer;
                        View includedView = ViewBindings.findChildViewById(view, R.id.include_shimmer);
                        if (includedView != null) {
                            // The included shimmer layout is bound as its own HeaderBinding before
                            // the player view is looked up.
                            HeaderBinding includedBinding = HeaderBinding.bind(includedView);
                            id = R.id.player_view;
                            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.player_view);
                            if (playerView != null) {
                                return new VideoPlayerBinding((ConstraintLayout) view, coverImage, firstFrame,
                                        secondFrame, progressSplash, includedBinding, playerView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ExoPlayer getExoPlayer() {
        return (ExoPlayer) playerLazy.getValue();
    }

    @Override
    public final void initViews() {
        CollectionViewModel viewModel = getViewModel();
        // The collector runs in the view model's scope rather than the activity's lifecycle scope,
        // so it ends when the view model is cleared.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null,
                null, (scope, continuation) -> ConnectivityCollectorKt.connectivityCollector(viewModel, this, continuation), 3);

        VideoPlayerBinding videoPlayerBinding = (VideoPlayerBinding) getBinding();
        // A missing "from" extra falls back to the literal "From Main" before it is passed to
        // j_2.q.
        String stringExtra = getIntent().getStringExtra("from");
        j_2.q(this,
                stringExtra != null ? stringExtra : "From Main");
        String extraD0 = getIntent().getStringExtra("d0");
        // An absent extra adds nothing; for example d0 = "ab", no d1 and d2 = "c" leave extraData
        // as "abc".
        extraData = String.valueOf(extraData) + (extraD0 != null ? extraD0 : "");
        String extraD1 = getIntent().getStringExtra("d1");
        extraData = String.valueOf(extraData) + (extraD1 != null ? extraD1 : "");
        String extraD2 = getIntent().getStringExtra("d2");
        extraData = String.valueOf(extraData) + (extraD2 != null ? extraD2 : "");
        // The preload runs on the IO dispatcher so its work stays off the main thread, and it
        // receives the binding captured above.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this),
                Dispatchers.getIO(), null,
                (scope, continuation) -> new PlayerPreload(this, videoPlayerBinding).invoke(continuation), 2);

        // Load the cover image
        AppCompatImageView coverImage = videoPlayerBinding.coverImage;
        Integer coverDrawable = R.drawable.img_splash_cover;
        ImageLoadTarget target = ((com.bumptech.glide.j_2) b_2.d(coverImage).i(Drawable.class).F(coverDrawable).s()).C(coverImage);
        target.sizeHelper.waitForLayout = true;
        target.clearOnDetach();

        // SplashMainTask gets its own scope on the main dispatcher instead of the lifecycle scope
        // used for the preload.
        CoroutineUtils.launch(CoroutineUtils.scopeFor(MainDispatchers.main), null, null,
                new SplashMainTask(this, null), 3);

        LiveData state = getViewModel().liveState;
        SplashResultHandler observer = new SplashResultHandler(this, 0);
        // The observer is tied to this activity as lifecycle owner, and onDestroy also removes it
        // explicitly.
        state.observe(this, new ObserverAdapter(2, observer));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((PlaybackControl) getExoPlayer()).release();
        // mediaPlayer is released only if something assigned it.
        MediaPlayer mp = mediaPlayer;
        if (mp != null) mp.release();
        AppConfig.INSTANCE.isActive = false;
        // The PlayerView's player is released only when one is attached.
        F_2 player = ((VideoPlayerBinding) getBinding()).playerView.getPlayer();
        if (player != null) ((PlaybackControl) player).release();
        getViewModel().liveState.removeObservers(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback is paused only when the player reports that it is playing.
        if (((MediaPlayerWrapper) getExoPlayer()).isPlaying()) {
            ((PlaybackControl) getExoPlayer()).setPlaying(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (wasPlaying && !((MediaPlayerWrapper) getExoPlayer()).isPlaying()) {
            ((PlaybackControl) getExoPlayer()).setPlaying(true);
        }
        com.milerio.animal.aimix.ui.customs.ProgressSplash progressSplash =
                ((VideoPlayerBinding) getBinding()).progressSplash;
        // The running guard stops a second frame callback from being posted when the animation is
        // already running; startTime is reset to the moment of this resume.
        if (!progressSplash.running) {
            progressSplash.running = true;
            progressSplash.startTime = System.nanoTime();
            progressSplash.choreographer.postFrameCallback(progressSplash.frameCallback);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        com.milerio.animal.aimix.ui.customs.ProgressSplash progressSplash =
                ((VideoPlayerBinding) getBinding()).progressSplash;
        // Clearing running lets the next onResume post the callback again, and removeFrameCallback
        // drops any pending frame so none runs after stop.
        progressSplash.running = false;
        progressSplash.choreographer.removeFrameCallback(progressSplash.frameCallback);
    }
}
