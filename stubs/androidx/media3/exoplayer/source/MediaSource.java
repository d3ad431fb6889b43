// Stand-in for media3's MediaSource (media3 not served): the media item a player is to play.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
