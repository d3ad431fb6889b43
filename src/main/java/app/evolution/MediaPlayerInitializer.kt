/*
 * Runs inside repeatOnLifecycle. On its first pass it turns the collection's video into media
 * sources, builds the player, and wires it to the page, the player view and
 * PlaybackPrepareListener, then cancels the launching scope. When the collection or context is
 * missing, or a player already exists, it leaves the page alone but still cancels.
 */
package app.evolution

import A0.J
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import app.core.PlaybackControl
import app.media.buildCacheKeys
import app.ui.binding.PlayerOverlayBinding
import com.milerio.animal.aimix.utils.MediaCacheManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Builds the player of a slide-video page once it is started: the video's links (buildCacheKeys,
 * as the evolution player does) become cached media sources, the first is prepared without
 * playing, and PlaybackPrepareListener starts it once ready (or moves to the next link on an error).
 * Then it cancels the launching scope, so it runs once.
 */
class MediaPlayerInitializer(
    private val scope: CoroutineScope,
    private val counter: Ref.IntRef,
    private val page: PlayerController
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(innerScope: CoroutineScope) {
        try {
            val collection = page.collection
            val context = page.context
            // The player check keeps a second player from being built if the block runs again.
            if (collection != null && context != null && page.player == null) {
                val keys = buildCacheKeys(context, collection.video)
                val manager = MediaCacheManager.getInstance(context)
                // Every source uses the video's name as its media id and custom cache key, so the
                // cache treats all links of one video as one entry.
                val sources = (keys.first as List<String>).map { url ->
                    val item = MediaItem.Builder().setMediaId(collection.video).setUri(url)
                        .setCustomCacheKey(collection.video).build()
                    manager.buildMediaSource(context, collection.video, item)
                }
                // Entries line up with sources by index; PlaybackPrepareListener reports
                // entries[currentIndex] when that source fails.
                page.entries = keys.second as List<String>
                // Already evaluated, so reading it never rebuilds the sources.
                page.mediaSources = lazyOf<List<MediaSource?>>(sources)
                val player = ExoPlayer.Builder(context).build() as J
                page.player = player
                page.viewModel = player as PlaybackControl
                (page.binding as PlayerOverlayBinding?)?.playerView?.player = player
                // The listener is added before any source is set, so it sees every state change of
                // the first preparation.
                player.addListener(PlaybackPrepareListener(page, ErrorReporter(page, 0)))
                // Only the first source goes to the player here; later ones are tried one by one
                // after errors. With no links, nothing is prepared.
                sources.firstOrNull()?.let {
                    player.R(listOf(it), true)
                    player.L()
                    player.T(false)
                }
            }
            scope.cancel()
        } finally {
            // In finally, so a throw still stops the scope; the first pass raises the counter to
            // 1.
            if (++counter.element >= 1) scope.cancel()
        }
    }
}
