// Stand-in for media3's ExoPlayer (media3 not served): a playlist of sources; the Builder makes the stand-in
// player (StandInExoPlayer), which moves through its states instead of decoding.
package androidx.media3.exoplayer;

import android.content.Context;
import android.view.SurfaceHolder;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.List;

public interface ExoPlayer extends Player {
    void setMediaSource(MediaSource mediaSource);

    void setMediaSources(List<MediaSource> mediaSources);

    void setMediaSources(List<? extends MediaSource> mediaSources, boolean resetPosition);

    void setMediaItem(MediaItem mediaItem);

    void prepare();

    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);

    void clearVideoSurface();

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Callable again, giving a new StandInExoPlayer each time; media3's Builder throws on a
         * second build().
         */
        public ExoPlayer build() {
            return new StandInExoPlayer(context);
        }
    }
}
