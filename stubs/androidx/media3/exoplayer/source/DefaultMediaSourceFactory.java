// Stand-in for media3's DefaultMediaSourceFactory (media3 not served): wraps a media item as a source.
package androidx.media3.exoplayer.source;

import android.content.Context;

import androidx.media3.common.MediaItem;

public final class DefaultMediaSourceFactory {
    public DefaultMediaSourceFactory(Context context) {
    }

    public MediaSource createMediaSource(MediaItem mediaItem) {
        // Only holds the item; media3 builds a concrete source type from it here.
        return () -> mediaItem;
    }
}
